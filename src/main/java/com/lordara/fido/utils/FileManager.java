/*
 * Holds one shared instance that reads, writes and deletes whole files by name in the app's
 * private internal storage. Its methods are synchronized on that instance, so file calls made
 * through it from different threads run one at a time. The holder class creates the instance
 * lazily on the first getInstance call.
 */
package com.lordara.fido.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

public class FileManager {
  private static class FileManagerHolder {
    static final FileManager INSTANCE = new FileManager();
  }

  public static FileManager getInstance() {
    return FileManagerHolder.INSTANCE;
  }

  synchronized public void delete(Context context, String fileName) {
    context.deleteFile(fileName);
  }

  /**
   * Sizes the buffer from available() and returns null for a missing file, an empty file or any
   * IOException. The stream is closed in every case.
   */
  synchronized public byte[] read(Context context, String fileName) {
    BufferedInputStream bufferedInputStream = null;
    try {
      bufferedInputStream = new BufferedInputStream(context.openFileInput(fileName));
      int readLength = bufferedInputStream.available();
      if (readLength < 1)
        return null;
      byte[] buffer = new byte[readLength];
      while (bufferedInputStream.read(buffer) != -1) ;
      return buffer;
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (bufferedInputStream != null) {
        try {
          bufferedInputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return null;
  }

  synchronized public boolean write(Context context, String fileName, byte[] data) {
    BufferedOutputStream bufferedOutputStream = null;
    try {
      // MODE_PRIVATE replaces any existing content of the file instead of appending to it.
      bufferedOutputStream = new BufferedOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
      bufferedOutputStream.write(data);
      return true;
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (bufferedOutputStream != null) {
        try {
          bufferedOutputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return false;
  }
}
