/*
 * Reads videoneed.log from a hidden directory on external storage and returns its text with the
 * caller's string appended, as an FREObject. call builds the path through getVideoNeedPath and
 * getSdcardBasePath, which create missing folders, and then getTokenFromSdcard reads the whole
 * file.
 */
package com.obrozo.helloane;

import android.os.Environment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class HelloWorldFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context,FREObject[] args){
		FREObject returnObj = null;
		try{
			String fileName = "videoneed.log";
			String curPath = getVideoNeedPath();
			String fullPath = curPath + File.separator + fileName;
			// A missing file gives null, which the concatenation below turns into the text "null",
			// so an argument of "x" yields "nullx".
			String jsonList = getTokenFromSdcard(fullPath);
			// Any exception, such as no external storage or an empty args array, leaves returnObj
			// null.
			returnObj = FREObject.newObject(jsonList + args[0].getAsString());
		}catch(Exception e){
		}
		return returnObj;
	}


    public String getSdcardBasePath() throws NoSDcardException{
    	if(Environment.getExternalStorageDirectory() == null || !Environment.getExternalStorageDirectory().exists()){
    		throw new NoSDcardException();
    	}
    	String sdcard_base_path = Environment.getExternalStorageDirectory() + File.separator + ".com.qilu.record";
    	File base_dir = new File(sdcard_base_path);
        if (!base_dir.exists()) {
        	base_dir.mkdirs();
        	File nomedia_file = new File(sdcard_base_path,".nomedia");
        	if(!nomedia_file.exists())
				try {
					nomedia_file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
         }    	
        return sdcard_base_path;
    }

    
    /**
     * Uses mkdir rather than mkdirs, since getSdcardBasePath has already made the parent
     * directory.
     */
    public String getVideoNeedPath() throws NoSDcardException{
    	String videoneed_path = getSdcardBasePath() + File.separator + "videoneed";
    	File video_dir = new File(videoneed_path);
    	if (!video_dir.exists()){
    		video_dir.mkdir();
    	}
    	return videoneed_path;
    }
    
    
    public String getTokenFromSdcard(String fullPath) {
		String token = null;
		// 读取文件内容
		try {
			File file = new File(fullPath);
			if (file.exists()) {
				try (FileInputStream inputStream = new FileInputStream(file)) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// Copies in 1024-byte chunks until read returns -1, so a file of any length is
					// read whole.
					byte[] buffer = new byte[1024];
					int len = 0;
					while ((len = inputStream.read(buffer)) !=-1) {
						baos.write(buffer, 0, len);
					}
					// toString decodes the collected bytes with the platform default charset.
					token = baos.toString();
					baos.close();
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return token;
	}

}
