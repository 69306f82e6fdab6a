/*
 * Holds a file path, a file URI and a data list, and invoke builds a message naming the path, the
 * URI and the list size, such as "dataSize=3" for three entries.
 */
package unnamed;

import java.util.List;

public final class WriteDataTask extends RenderableLambda implements Producer {
   public final String filePath;
   public final String fileUri;
   public final List dataList;

   public WriteDataTask(String filePath, String fileUri, List dataList) {
      super(0);
      this.filePath = filePath;
      this.fileUri = fileUri;
      this.dataList = dataList;
   }

   @Override
   public final Object invoke() {
      return "Writing data to file: " + this.filePath + ", currentFileUri=" + this.fileUri + ", dataSize=" + this.dataList.size();
   }
}
