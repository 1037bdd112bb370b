/*
 * Writes the string passed from the runtime into videostate.log under a hidden directory on
 * external storage, replacing any earlier content. call resolves the directory through
 * getVideoStatePath, which builds on getSdcardBasePath, so both folders exist before the file is
 * opened.
 */
package com.obrozo.helloane;

import android.os.Environment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GetVideoStateFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			//接收传入的字符串参数
			String content = args[0].getAsString();
			//保存文件的名称
			String fileName = "videostate.log";
			// Throws NoSDcardException when external storage is absent; the outer catch turns that
			// into a null return.
			final String VIDEOSTATE_PATH = getVideoStatePath();
			File videostate_dir = new File(VIDEOSTATE_PATH);
			if (!videostate_dir.exists()) {
				videostate_dir.mkdirs();
			}
			File file = new File(VIDEOSTATE_PATH, fileName);
			// Passing false truncates the file, so only the latest string is kept.
			try (FileOutputStream outStream = new FileOutputStream(file, false)) {
				outStream.write(content.getBytes("utf-8"));
				outStream.flush();
			}
		} catch (Exception e) {

		}
		return result;
	}

	public String getSdcardBasePath() throws NoSDcardException {
		if (Environment.getExternalStorageDirectory() == null || !Environment.getExternalStorageDirectory().exists()) {
			throw new NoSDcardException();
		}
		String sdcard_base_path = Environment.getExternalStorageDirectory() + File.separator + ".com.qilu.record";
		File base_dir = new File(sdcard_base_path);
		if (!base_dir.exists()) {
			base_dir.mkdirs();
			// The .nomedia marker is created only together with a new base directory, so an
			// existing directory without it is left as is.
			File nomedia_file = new File(sdcard_base_path, ".nomedia");
			if (!nomedia_file.exists())
				try {
					nomedia_file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return sdcard_base_path;
	}

	public String getVideoStatePath() throws NoSDcardException {
		String videostate_path = getSdcardBasePath() + File.separator + "videostate";
		File video_dir = new File(videostate_path);
		if (!video_dir.exists()) {
			video_dir.mkdir();
		}
		return videostate_path;
	}
}
