/*
 * Collects machine-specific bytes from many sources (/proc entries for the process, random slices
 * of system log files, output of top, ps and netstat, JVM properties, the clock, free memory and
 * /dev/urandom) and condenses some of them with a digest fixed at construction. fastMode hashes
 * 100 bytes from systemRandomGen; slowMode hashes a string built from the pid, free memory,
 * properties, time and more random bytes; normalMode is fastMode. With aflag 1 both modes fold the
 * digest by XORing random tail bytes onto its head and writing the result after it. An exception
 * in either mode, including one from a null digest, refills the buffer from systemRandomGen.
 */
package com.lordara.provider.crypto.entropy;

import com.lordara.cryptox.util.Hex;
import com.lordara.provider.crypto.md.SHA1;
import com.lordara.provider.crypto.md.SHA224;
import com.lordara.provider.crypto.md.SHA256;
import com.lordara.provider.crypto.md.SHA384;
import com.lordara.provider.crypto.md.SHA512;
import com.lordara.provider.crypto.random.HashDRBG;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;
import java.util.StringTokenizer;

public class AixEntropy {
	/**
	 * Set per instance by the constructor; if no name matches, it stays null.
	 */
	private transient MessageDigest digest;
	/**
	 * Batch mode (-b), two refreshes (-n 2) taken 0.2 seconds apart (-d 0.2); the line skipping in
	 * getCpu assumes the layout this command prints.
	 */
	static String cmdTop = "top -n 2 -b -d 0.2"; //top Backgroud

	 /**
	  * Worker for test(): a TR whose index is 5 spins in a tight loop forever, and every other
	  * index sleeps 10 seconds per pass forever, so run never returns.
	  */
	 public class TR implements Runnable {
	        int index;

	        public TR(int i) {
	                this.index = i;
	        }

	        @Override
	        public void run() {

	                while(true) {
	                        if(index == 5) {
	                                continue;
	                        }

	                        try {
	                                Thread.sleep(10000);
	                        } catch (Exception e) {
	                                e.printStackTrace();
	                        }
	                }
	        }
	 
	 }
	 /**
	  * Matches SHA1, SHA224, SHA256, SHA384 and SHA512 ignoring case; the checks are independent
	  * and the names distinct, so at most one branch sets digest.
	  */
	 public AixEntropy(String hashAlgo) {
		 if ( hashAlgo.equalsIgnoreCase("SHA1") )
			 digest = new SHA1();
		 if ( hashAlgo.equalsIgnoreCase("SHA224") )
			 digest = new SHA224();
		 if ( hashAlgo.equalsIgnoreCase("SHA256") )
			 digest = new SHA256();
		 if ( hashAlgo.equalsIgnoreCase("SHA384") )
			 digest = new SHA384();
		 if ( hashAlgo.equalsIgnoreCase("SHA512") )
			 digest = new SHA512();
	 }
	 
	 
	 /*
	  	$cat /proc/1/stat
		1 (swapper) S 0 1 1 0 -1 0 0 0 0 0 1486 742 0 0 30 0 27 0 0 116391936 312 5461 18446744073709551615 1 1 0 0 0 4096 0 2147483647 0 0 0 17 1 30 0 0 0 0 0 0 0 0 0 0 0 0 0 (process stat)
	  */
	 public byte[] currentProcessStatInfo() throws IOException, FileNotFoundException 
	 {
		 // The pid comes from the shell lookup in getCurrentJVMPid(), so the path becomes
		 // /proc/0/stat when that lookup throws. Only the last line read survives the loop, and
		 // the result is null when the file has no lines.
		 String pid = Integer.toString(getCurrentJVMPid());
		 System.out.println("Current Process ID Info = " + pid);
		 byte[] processStatBytes = null;
		 
		 FileReader fileReader = null;
		 BufferedReader bufferedReader = null;
		 
		 try {
			 fileReader = new FileReader("/proc/"+pid+"/stat");
			 bufferedReader = new BufferedReader(fileReader);
			 
			 String readLine = null;
			 while ( (readLine = bufferedReader.readLine()) != null )
			 {
				 System.out.println("Current Process Stat Info = " + readLine);
				 processStatBytes = readLine.getBytes();
			 }
		} finally {
			 if (bufferedReader != null && fileReader != null)
			 {
				 try {
					 bufferedReader.close();
					 fileReader.close();
				 } catch (IOException e) {
					 e.printStackTrace();
				 }
			 }
		}
		return processStatBytes;
	 }
	 
	 
	public byte[] currentProcessStatusInfo() throws IOException, FileNotFoundException 
	 {
		 // Unlike currentProcessStatInfo, every line is kept and followed by '\n'; the byte array
		 // is rebuilt after each line so it holds all text read so far, and it stays null for an
		 // empty file.
		 String pid = Integer.toString(getCurrentJVMPid());
		 byte[] processStatusBytes = null;
		 
		 FileReader fileReader = null;
		 BufferedReader bufferedReader = null;
		 
		 try {
			 fileReader = new FileReader("/proc/"+pid+"/status");
			 bufferedReader = new BufferedReader(fileReader);
			 
			 String readLine = null;
			 StringBuilder statusText = new StringBuilder();
			 while ( (readLine = bufferedReader.readLine()) != null )
			 {
				 System.out.println("Current Process Status Info = " + readLine);
				 statusText.append(readLine).append('\n');
				 processStatusBytes = statusText.toString().getBytes();
			 }
		} finally {
			 if (bufferedReader != null && fileReader != null)
			 {
				 try {
					 bufferedReader.close();
					 fileReader.close();
				 } catch (IOException e) {
					 e.printStackTrace();
				 }
			 }
		}
		return processStatusBytes;
	 }

	/**
	 * Reads LOG_MAX_SIZE bytes from a random offset in /etc/diskinfo. The offset is drawn from [0,
	 * fileSize - LOG_MAX_SIZE), so a 1000-byte file with LOG_MAX_SIZE 64 gives offsets 0 to 935
	 * and a slice ending by byte 998. nextInt throws IllegalArgumentException unless the file is
	 * strictly larger than LOG_MAX_SIZE.
	 */
	public byte[] diskInfo(int LOG_MAX_SIZE) throws IOException, FileNotFoundException {
		Random random = new SecureRandom();
		File file = new File("/etc/diskinfo");
		byte[] diskInfoBytes = new byte[LOG_MAX_SIZE];
		FileInputStream fileInputStream = null;
	  	try{
	  		fileInputStream = new FileInputStream("/etc/diskinfo");
	  		// For a missing file the FileInputStream above has already thrown
	  		// FileNotFoundException, so this length belongs to an existing file.
	  		int fileSize = (int)file.length();
	  		System.out.println("file Size : " + fileSize);
	  		fileSize = fileSize - LOG_MAX_SIZE;
	  		System.out.println("File Size : " + fileSize);
	  		int skipPosition = random.nextInt(fileSize);
	  		System.out.println("skipPosition : " + skipPosition);
	  		fileInputStream.skip(skipPosition);
	  		fileInputStream.read(diskInfoBytes);
	  		
	  		System.out.println("System Disk Info Log[Hex]-[readPosition : " + skipPosition + "] : " + Hex.byteArrayToHex(diskInfoBytes));
	  		System.out.println("File Size : " + fileSize);
	  	}finally{
	  		if(fileInputStream != null){
	  			try{
	  				fileInputStream.close();
	  			}catch(IOException e){
	  				e.printStackTrace();
	  			}
	  		}
	  	}
		return diskInfoBytes;
	}	 
	

	  /**
	   * When aflag is not 1, bytes past the digest length stay zero. Example with byteLen 32,
	   * LOG_MAX_SIZE 16 and a 32-byte digest: splitPos is 16, digest bytes 0 to 15 are copied into
	   * rand[0..15], XORed with the still-random rand[16..31], and written at positions 16 to 31,
	   * replacing the second half of the digest.
	   */
	  public ByteBuffer fastMode(int aflag, int byteLen, int LOG_MAX_SIZE){
		  ByteBuffer byteBuffer = ByteBuffer.allocate(byteLen);
		  int splitPos = byteLen-LOG_MAX_SIZE;
		   try{
			    byte rand[] = systemRandomGen(100);

			    // put throws BufferOverflowException before writing anything when the digest is
			    // longer than byteLen, so the fallback starts with the position still 0.
			    byteBuffer.put(digest.digest(rand));
				// Rewinding makes the get below read the digest from index 0 rather than from
				// after it.
				byteBuffer.rewind();
				if(aflag == 1) {			// derivation function
					// Assumes LOG_MAX_SIZE is at most byteLen and 100, and that 2 × splitPos stays
					// within the 100 bytes of rand, since the XOR reads rand[i + splitPos].
					byteBuffer.get(rand, 0, LOG_MAX_SIZE);
					for(int i=0; i< splitPos; i++){
						rand[i] ^= rand[i+splitPos];
					}  
					// The get advanced the position to LOG_MAX_SIZE, so these splitPos bytes land
					// at the end of the buffer.
					byteBuffer.put(rand, 0, splitPos);
				}
		   }catch (Exception e){
		    // Fallback: byteLen raw bytes from /dev/urandom, or from HashDRBG if that cannot be
		    // read.
		    byteBuffer.put(systemRandomGen(byteLen));
		   }
		   byteBuffer.rewind();
		   return byteBuffer;
	  }
	  	 
	 /**
	  * Samples CPU use from top: after three blank lines it skips two more lines and parses the
	  * third. The value is the last space-separated token before the first '%', so a line such as
	  * 'Cpu(s): 3.2%us' yields 3.2. It is truncated to a long (3.2 gives 3), and any failure,
	  * including readLine returning null at end of output, encodes -1.
	  */
	 public byte[] getCpu(){
		 String cmd = cmdTop; //top Backgroud
	     double cpu_util = -1;
		     
	     Process p = null;
	     try {
	    	 p = Runtime.getRuntime().exec(cmd);

	         InputStream is = p.getInputStream();
	         InputStreamReader isr = new InputStreamReader(is);
	         BufferedReader br = new BufferedReader(isr);

	                 // Skip lines until three empty lines have been read
	         int emptyLines = 0;
	         while (emptyLines < 3) {
	        	 if (br.readLine().length() < 1) {
	        		 emptyLines++;
	        	 }
	         }

	         br.readLine();
	         br.readLine();
	         String line = br.readLine();

	         System.out.println("Parsing line " + line);
	         String[] tokens = line.split("%");
	         System.out.println("Parsing fragment " + tokens[0]);
	         tokens = tokens[0].split(" ");
	         cpu_util = Double.parseDouble(tokens[tokens.length - 1]);

	      } catch (Exception e) {
	    	  System.out.println("Command failed!");
	    	  cpu_util = -1;
	      } finally {
	    	  if (p != null) {
	    		  // destroy ends top even when parsing stopped before its output was fully
	    		  // consumed.
	    		  p.destroy();
	    	  }
	      }

	      byte[] cpuBytes = Hex.longToByteArray((long)cpu_util);
	      System.out.println("CPU Info :" + Hex.byteArrayToHex(cpuBytes));
	      return cpuBytes;
	}
	     
     /**
      * Packs the given int into four bytes, most significant first, which is ByteBuffer's default
      * order; the order call after putInt affects only later operations.
      */
     public byte[] getCurrentJVMPid(final int pid){
    	 ByteBuffer buffer = ByteBuffer.allocate(4);
         buffer.putInt(pid);
         buffer.order(ByteOrder.BIG_ENDIAN);
		 return buffer.array();
	}

	public byte[] memoryEntropy(){
		return Hex.longToByteArray(Runtime.getRuntime().freeMemory());

	}

	//netstat -n 출력에서 Physical Address 줄을 찾아 MAC 주소를 출력
	  public void networkIpTcpUdpEntropy() throws SocketException, IOException {
		    // Stdout is read to the end before stderr is drained, one byte per char.
		    Process p = Runtime.getRuntime().exec("bash -c netstat -n"); 
		    InputStream stdinInputStream = p.getInputStream();
		    InputStream stderrInputStream = p.getErrorStream();
		    String commandOutput = "";
		    int readPosition = -1;
		    while ((readPosition = stdinInputStream.read()) != -1) {
		            commandOutput += new Character((char)readPosition).toString();
		    }

		    while (stderrInputStream.read() != -1) {
		            stdinInputStream.close();
		    }
		    stderrInputStream.close();
		    BufferedReader reader =  
	                new BufferedReader(new StringReader(commandOutput)); 
		    String line = null;  
		    System.out.println("MAC Address Test" + 0);
	        // Results are only printed; nothing is returned or stored, and output without a
	        // 'Physical Address' line prints just the header message.
	        while((line=reader.readLine())!=null){  
	         // Physical Address. . . . . . : 00-00-5E-00-53-01  
	            if(line.trim().startsWith("Physical Address")){  
	                String macAddress =   
	                        line.substring(line.indexOf(":")+1, line.length()).trim();  
	                System.out.println("MAC Address : "+macAddress);  
	            }  
	        }  
	  }

	  /**
	   * Gives the same result as fastMode for the same arguments.
	   */
	  public ByteBuffer normalMode(int aflag, int bytelen, int LOG_MAX_SIZE){
		   return fastMode(aflag, bytelen, LOG_MAX_SIZE);
      }
	  
    /**
     * Runs the pipeline through bash so the '|' is interpreted, takes a single read of up to 100
     * bytes from its stdout, and leaves any unfilled part of pidByte zero.
     */
    public byte[] pidInfo() throws IOException{
    	byte[] pidByte = new byte[100];
	    String[] command = {"bash","-c","ps -ef|grep find"};
	    Process p = Runtime.getRuntime().exec(command);
	    try {
	    	InputStream inputStream = p.getInputStream();
	    	inputStream.read(pidByte);
	    } finally {
	    	p.destroy();
	    }
	    return pidByte; 
    }
    
    /**
     * Same random-slice read as diskInfo, applied to /var/adm/ptydaemonlog; the file must be
     * larger than LOG_MAX_SIZE for nextInt to accept the bound.
     */
    public byte[] ptyDaemonLogInfo(int LOG_MAX_SIZE) throws IOException, FileNotFoundException {
        Random random = new SecureRandom();	
  	    File file = new File("/var/adm/ptydaemonlog");
  	    byte[] ptyDaemonLogBytes = new byte[LOG_MAX_SIZE];
  	    FileInputStream fileInputStream = null;
  	    
  	    try{
  	    	fileInputStream = new FileInputStream("/var/adm/ptydaemonlog");
  	    	int fileSize = (int)file.length();
  	    	System.out.println("file Size : " + fileSize);
  	    	int skipPosition = random.nextInt(fileSize-LOG_MAX_SIZE);
  	    	System.out.println("skipPosition : " + skipPosition);
  	    	fileInputStream.skip(skipPosition);
  	    	fileInputStream.read(ptyDaemonLogBytes);
  		    System.out.println("System ptyDaemon Log[Hex]-[readPosition : " + skipPosition + "] : " + Hex.byteArrayToHex(ptyDaemonLogBytes));
  		    
  	    }finally{
  	    	if(fileInputStream != null){
  	    		try{
  	    			fileInputStream.close();
  	    		}catch (IOException e){
  	    			e.printStackTrace();
  	    		}
  	    	}
  	    }
  	    return ptyDaemonLogBytes;
    }

    /**
     * Same random-slice read as diskInfo on /etc/shutdownlog; the second size print shows the
     * reduced bound, not the file length.
     */
    public byte[] shutdownLogInfo(int LOG_MAX_SIZE) throws IOException, FileNotFoundException {
        Random random = new SecureRandom();	
  	    File file = new File("/etc/shutdownlog");
  	    byte[] shutDownLogBytes = new byte[LOG_MAX_SIZE];
  	    FileInputStream fileInputStream = null;
  	    try{
  	    	fileInputStream = new FileInputStream("/etc/shutdownlog");
  	    	int fileSize = (int)file.length();
  	    	System.out.println("file Size : " + fileSize);
  	    	fileSize = fileSize - LOG_MAX_SIZE;
  	    	System.out.println("File Size : " + fileSize);
  	    	int skipPosition = random.nextInt(fileSize);
  	    	System.out.println("skipPosition : " + skipPosition);
  	    	fileInputStream.skip(skipPosition);
  	    	fileInputStream.read(shutDownLogBytes);
  		    System.out.println("System Shutdown Log[Hex]-[readPosition : " + skipPosition + "] : " + Hex.byteArrayToHex(shutDownLogBytes));
  		    System.out.println("File Size : " + fileSize);
  	    	}finally
  	    		{
  				if(fileInputStream != null){
  					try{
  						fileInputStream.close();
  					}catch (IOException e){
  						e.printStackTrace();
  					}
  				}
  			}
		return shutDownLogBytes;
    }
      
  /**
   * Builds one string from the 4-byte pid, free memory, system properties, the current time and
   * 100 more random bytes decoded as ISO-8859-1 (the other parts use the platform charset). It
   * hashes that string's platform-charset bytes and then applies the same optional fold as
   * fastMode. The fold XORs against rand, the 100 bytes fetched first, not the ones appended to t.
   * An unset property makes systemPropertyEntropy throw, which also leads to the fallback.
   */
  public ByteBuffer slowMode(int aflag, int bytelen, int LOG_MAX_SIZE){
	  ByteBuffer byteBuffer = ByteBuffer.allocate(bytelen);
	  int splitPos = bytelen - LOG_MAX_SIZE;
	   try{
		    byte rand[] = systemRandomGen(100);
		    
		    String earily = new String(getCurrentJVMPid(getCurrentJVMPid()));
		    String late = new String(memoryEntropy());           
		    String t = earily + late;
			
		    
		    earily = new String(systemPropertyEntropy());
		   /* early stage 1*/ t  = t + earily;
		  /* early stage 2*/  earily = new String(systemTimeMillisEntropy());
		     t = t+earily;
		    /* Mid stage*/  earily = new String(systemRandomGen(100), StandardCharsets.ISO_8859_1);
		    t = t+earily;

		    
		    /* Mid stage 1*/ //derive random string by random string
		     byteBuffer.put(digest.digest(t.getBytes()));
		     byteBuffer.rewind();
		     
			byte[] earilyBuf = new byte[t.getBytes().length];
			/* Mid stage 2*/ for(int i=0; i<earilyBuf.length;i++){ // initialize
				 earilyBuf[i] = 0x00;
			 }
	        earily = new String(earilyBuf);

			 if(aflag == 1){
				byteBuffer.get(rand, 0, LOG_MAX_SIZE); 
				/*Late stage*/for(int i=0; i< splitPos; i++){
						rand[i] ^= rand[i+splitPos];
					}  
					byteBuffer.put(rand, 0, splitPos);
				}
		   }catch (Exception e){
		    byteBuffer.put(systemRandomGen(bytelen));
		   }
		   byteBuffer.rewind();
		   return byteBuffer;
	  }
  
  /**
   * Same random-slice read as diskInfo on /var/adm/syslog/mail.log, with the same requirement that
   * the file exceed LOG_MAX_SIZE bytes.
   */
  public byte[] sysMailLogInfo(int LOG_MAX_SIZE) throws IOException, FileNotFoundException {
      Random random = new SecureRandom();	
	    File file = new File("/var/adm/syslog/mail.log");
	    byte[] sysmailInfoByte = new byte[LOG_MAX_SIZE];
	    FileInputStream fileInputStream = null;
	    try{
	    	fileInputStream = new FileInputStream("/var/adm/syslog/mail.log");
	    	int fileSize = (int)file.length();
	    	System.out.println("file Size : " + fileSize);
	    	int skipPosition = random.nextInt(fileSize-LOG_MAX_SIZE);
	    	System.out.println("skipPosition : " + skipPosition);
	    	fileInputStream.skip(skipPosition);
	    	fileInputStream.read(sysmailInfoByte);
		    System.out.println("System Mail Log[Hex]-[readPosition : " + skipPosition + "] : " + Hex.byteArrayToHex(sysmailInfoByte));
	    }finally{
	    	if(fileInputStream != null){
	    		try{
	    			fileInputStream.close();
	    		}catch (IOException e){
	    			e.printStackTrace();
	    		}
	    	}
	    }
	    return sysmailInfoByte;
}
      
  /**
   * Joins seven JVM properties with no separator; System.getProperty returns null for an unset
   * key, and new String(null) then throws NullPointerException.
   */
  public byte[] systemPropertyEntropy(){
	  String SystemPropertyAll = "";
	  SystemPropertyAll  += new String(System.getProperty("user.name")); //user name
	  SystemPropertyAll  += new String(System.getProperty("user.dir")); //user directory
	  SystemPropertyAll  += new String(System.getProperty("user.home")); //user home
	  SystemPropertyAll  += new String(System.getProperty("java.library.path")); //library path
	  SystemPropertyAll  += new String(System.getProperty("os.arch")); //OS arch Info
	  SystemPropertyAll  += new String(System.getProperty("java.vm.specification.version")); // JVM Version
	  SystemPropertyAll  += new String(System.getProperty("java.vm.name")); //JVM name
	  return SystemPropertyAll.getBytes();
  }

  /**
   * Fills lengthBytes from /dev/urandom: a read returning 0 or 1 bytes is retried into the same
   * array, while any larger count or end of stream ends the loop.
   */
  public byte[] systemRandomGen(int lengthBytes){
	    FileInputStream fileInputStream = null;
	    byte[] random = new byte[lengthBytes];
	    try{
	    	fileInputStream = new FileInputStream("/dev/urandom");
	    	int readPosition = -1;
	    	while ((readPosition  = fileInputStream.read(random)) != -1){
	    		if (readPosition <= 1){
	    			continue;
	    		}
	    		break;
	    	}
	    }catch (FileNotFoundException e){
	    	try {
	    		HashDRBG seedGen = new HashDRBG("SHA224");
	    		seedGen.nextBytes(random);
	    	} catch (Exception e1) {
	    		throw new RuntimeException("can not used SystemRandom for Entropy");
	    	}
	    }catch (IOException e){
	    	try {		
	      	  	HashDRBG seedGen = new HashDRBG("SHA224");
	      	  	seedGen.nextBytes(random);
	      	} catch (Exception e1) {
	      		throw new RuntimeException("can not used SystemRandom for Entropy");
	      	}
	    }finally{
	    	if ( fileInputStream != null ){
	    		try{
	    			fileInputStream.close();
	    		}catch (IOException e){
	    			e.printStackTrace();
	    		}
	    	}
	    }
	    return random;
	  }
  
  public byte[] systemTimeMillisEntropy(){
	    return Hex.longToByteArray(System.currentTimeMillis());
	  }
      
  /**
   * Starts ten TR threads with indices 0 to 9, printing MyThread-1000 to MyThread-1009, then calls
   * run() on the last Thread directly. That runs TR index 9 on the caller's thread, and since
   * TR.run loops forever, test() does not return.
   */
  public void test(){
	  Thread t = null;
	  for (int i = 0; i < 10; i++) {
      t = new Thread(new TR(i));
      System.out.println("MyThread-" + (i + 1000));
      t.start();
	  }
   
	  if( t != null ) {
	   t.run();
	  }

  }

  /**
   * Unlike the other log readers, this skips exactly fileSize - LOG_MAX_SIZE bytes, so the slice
   * is always the file's final LOG_MAX_SIZE bytes. skipPosition is drawn and printed but does not
   * move the stream, though nextInt still needs the file to exceed LOG_MAX_SIZE.
   */
  public byte[] wtmpLogInfo(int LOG_MAX_SIZE) throws IOException, FileNotFoundException {
      Random random = new SecureRandom();	
	    File file = new File("/var/adm/wtmp");
	    byte[] wtmpLogBytes = new byte[LOG_MAX_SIZE];
	    FileInputStream fileInputStream = null;
	    try{
	    	fileInputStream = new FileInputStream("/var/adm/wtmp");
	    	int fileSize = (int)file.length();
	    	System.out.println("file Size : " + fileSize);
	    	int skipPosition = random.nextInt(fileSize-LOG_MAX_SIZE);
	    	System.out.println("skipPosition : " + skipPosition);
	    	fileInputStream.skip(fileSize-LOG_MAX_SIZE);
	    	fileInputStream.read(wtmpLogBytes);
		    System.out.println("Wtmp Log[Hex]-[readPosition : " + skipPosition + "] : " + Hex.byteArrayToHex(wtmpLogBytes));
	    }finally{
	    	if(fileInputStream != null){
	    		try{
	    			fileInputStream.close();
	    		}catch (IOException e){
	    			e.printStackTrace();
	    		}
	    	}
	    }
	    return wtmpLogBytes;
  }
  
  public int getCurrentJVMPid(){
      int pid = 0;
      int tempNum = new SecureRandom().nextInt();
      // (int)(1 << 31) is Integer.MIN_VALUE and subtracting 1 wraps to 0x7FFFFFFF, so the mask
      // clears the sign bit and the default is a random non-negative int.
      pid = tempNum & (int) (1 << 31) - 1;
      Process p = null;
      try {
              // exec splits on spaces, so sh -c receives the word @$PPID@; the shell expands $PPID
              // to its parent (the JVM) and reports the unknown command name on stderr, e.g. 'sh:
              // @4321@: not found'.
              p = Runtime.getRuntime().exec("/bin/sh -c @$PPID@");
              InputStream ins = p.getErrorStream ();
              BufferedReader reader = new BufferedReader (new InputStreamReader(ins));
              String ppidStr = reader.readLine ();
              // Splitting on '@' gives 'sh: ', '4321', ': not found', and the second token is the
              // pid. An empty line or a ppid of 0 or less keeps the random default, while a null
              // line, a single token or a non-numeric token throws and sets 0.
              StringTokenizer tokenizer = new StringTokenizer(ppidStr,"@");
              if ( tokenizer.hasMoreTokens() ) {
                      tokenizer.nextToken();
                      int ppid = Integer.parseInt(tokenizer.nextToken());
                      if ( ppid > 0) {
                              pid = ppid;
                      }
              }
      }catch(Exception ignored) {
              pid = 0;
      } finally {
              if (p != null) {
                      p.destroy();
              }
      }
      return pid;
}
  }
