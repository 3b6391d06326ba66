/*
 * Saves and loads three small binary files: game.sm with two boolean flags, paihang.sm with two
 * five-slot int tables kept in descending order, and settings.sm with YY_QJ.yinyue, YY_QJ.yinxiao
 * and jihuo. Every read and write picks its location the same way: a fixed directory on external
 * storage when the state is MEDIA_MOUNTED, otherwise an app-private file opened through
 * Activity_Main.main_Activity. The flag and table writers first load the file's current contents,
 * change fields in memory, then rewrite the whole file, so each reader must consume fields in the
 * same order its writer emits them. The stream fields are shared by all methods and reopened on
 * each call.
 */
package com.android.buluo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("SdCardPath") 
public class YY_duxie {
	/**
	 * Directory segment under /sdcard/andian/, so changing it moves all three external files at
	 * once.
	 */
	String name = "buluo";

	String wenjian_shezhi = "settings.sm";
	String wenjian_game = "game.sm";
	String wenjian_paihang = "paihang.sm";

	/**
	 * Shared by every method; each call assigns these streams and closes them in its own finally
	 * block.
	 */
	FileOutputStream fos = null;
	FileInputStream fis = null;
	DataOutputStream dos = null;
	DataInputStream dis = null;
	//任务
	boolean renwu1 = false;
	boolean renwu2 = false;
	//排行
	int[] fenshu = new int[5];
	int[] fenshu2 = new int[5];
	//激活
	boolean jihuo = false;
	/**
	 * Loading first matters because both flags are written together; without duqu, setting renwu2
	 * would write renwu1 from whatever memory held. A value other than 1 or 2 sets nothing but
	 * still rewrites the file.
	 */
	public void xieru(int renwu) {
		duqu();
		if (renwu == 1) {
			renwu1 = true;
		}
		if (renwu == 2) {
			renwu2 = true;
		}
		try {
			if (Environment.getExternalStorageState() != null
					&& Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File path = new File("/sdcard/andian/" + this.name + "/data");
				File f = new File("/sdcard/andian/" + this.name + "/data/"
						+ this.wenjian_game);
				if (!path.exists()) {
					path.mkdirs();
				}
				// createNewFile only makes sure the file exists; FileOutputStream truncates it, so
				// after the write it holds exactly two bytes.
				if (!f.exists()) {
					f.createNewFile();
				}
				this.fos = new FileOutputStream(f);
			} else {
				this.fos = Activity_Main.main_Activity.openFileOutput(this.wenjian_game,
						Context.MODE_PRIVATE);
			}
			this.dos = new DataOutputStream(this.fos);
			// Layout is renwu1 then renwu2, one byte each, which duqu reads in the same order.
			this.dos.writeBoolean(this.renwu1);
			this.dos.writeBoolean(this.renwu2);

		} catch (FileNotFoundException e) {
			TS_LOG.TX("文件储存" + this.wenjian_game, "异常");
		} catch (IOException e) {
			TS_LOG.TX("文件储存" + this.wenjian_game, "异常");

		} finally {
			try {
				if (this.fos != null) {
					this.fos.close();
				}
				if (this.dos != null) {
					this.dos.close();
				}

			} catch (IOException e) {
				TS_LOG.TX("文件储存" + this.wenjian_game, "异常");

			}
		}
	}

	/**
	 * On external storage, a missing directory or file returns early and leaves renwu1 and renwu2
	 * as they were (false by default). On internal storage a missing file raises
	 * FileNotFoundException, which is logged, with the same effect.
	 */
	public void duqu() {
		try {
			boolean isHaveSDCard = false;
			if (Environment.getExternalStorageState() != null
					&& Environment.getExternalStorageState()
					.equals(Environment.MEDIA_MOUNTED)) {
				isHaveSDCard = true;
			}
			File path_f = null;
			File file_f = null;

			if (isHaveSDCard) {
				path_f = new File("/sdcard/andian/" + this.name + "/data");
				file_f = new File("/sdcard/andian/" + this.name + "/data/"
						+ this.wenjian_game);
				if (path_f.exists()) {
					if (file_f.exists()) {
						this.fis = new FileInputStream(file_f);
					} else {
						return;
					}
				} else {
					return;
				}
			} else {
				this.fis = Activity_Main.main_Activity.openFileInput(this.wenjian_game);

			}

			this.dis = new DataInputStream(this.fis);

			this.renwu1 = this.dis.readBoolean();
			this.renwu2 = this.dis.readBoolean();

		} catch (FileNotFoundException e) {
			TS_LOG.TX("文件读取" + this.wenjian_game, "异常");
		} catch (IOException e) {
			TS_LOG.TX("文件读取" + this.wenjian_game, "异常");
		} finally {
			try {
				if (this.fis != null) {
					this.fis.close();
				}
				if (this.dis != null) {
					this.dis.close();
				}

			} catch (IOException e) {
				TS_LOG.TX("文件读取" + this.wenjian_game, "异常");

			}
		}
	}
	/**
	 * Example: fenshu {90,70,50,30,10} and xieru_paihang(1, 40) replace 10 with 40, giving
	 * {90,70,50,30,40}, and PX_mp1 turns that into {90,70,50,40,30}. A wz other than 1 or 2
	 * changes nothing but still rewrites the loaded tables.
	 */
	public void xieru_paihang(int wz,int fs){
		duqu_paihang();
		switch (wz) {
		case 1:
			// The comparison is strict, so a score equal to the current lowest does not enter;
			// only the last slot is replaced and the sort then moves it up.
			if (fenshu[fenshu.length-1]<fs) {
				fenshu[fenshu.length-1]=fs;
				PX_mp1();
			}
			break;
		case 2:
			if (fenshu2[fenshu2.length-1]<fs) {
				fenshu2[fenshu2.length-1]=fs;
				PX_mp2();
			}
			break;
		}
		try {
			if (Environment.getExternalStorageState() != null
					&& Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File path = new File("/sdcard/andian/" + this.name + "/data");
				File f = new File("/sdcard/andian/" + this.name + "/data/"
						+ this.wenjian_paihang);
				if (!path.exists()) {
					path.mkdirs();
				}
				if (!f.exists()) {
					f.createNewFile();
				}
				this.fos = new FileOutputStream(f);
			} else {
				this.fos = Activity_Main.main_Activity.openFileOutput(this.wenjian_paihang,
						Context.MODE_PRIVATE);
			}
			this.dos = new DataOutputStream(this.fos);
			// The file holds ten big-endian ints, 40 bytes: the five fenshu values, then the five
			// fenshu2 values.
			for (int i = 0; i < fenshu.length; i++) {
				this.dos.writeInt(fenshu[i]);
			}
			for (int i = 0; i < fenshu2.length; i++) {
				this.dos.writeInt(fenshu2[i]);
			}
		} catch (FileNotFoundException e) {
			TS_LOG.TX("文件储存" + this.wenjian_paihang, "异常");
		} catch (IOException e) {
			TS_LOG.TX("文件储存" + this.wenjian_paihang, "异常");
		} finally {
			try {
				if (this.fos != null) {
					this.fos.close();
				}
				if (this.dos != null) {
					this.dos.close();
				}

			} catch (IOException e) {
				TS_LOG.TX("文件储存" + this.wenjian_paihang, "异常");

			}
		}
	}

	/**
	 * Descending exchange sort: for each i, any later larger value is swapped into slot i, so
	 * after pass i that slot holds the largest remaining value. Example: {90,70,50,30,40} swaps 40
	 * and 30 at i=3.
	 */
	public void PX_mp1() {
		int zhong = fenshu[0];
		for (int i = 0; i < fenshu.length; i++) {
			for (int j = i + 1; j <  fenshu.length; j++) {
				if (fenshu[j] > fenshu[i]) {
					zhong = fenshu[j];
					fenshu[j] = fenshu[i];
					fenshu[i] = zhong;
				}
			}
		}
	}
	/**
	 * Same descending sort as PX_mp1, applied to fenshu2.
	 */
	public void PX_mp2() {
		int zhong = fenshu2[0];
		for (int i = 0; i < fenshu2.length; i++) {
			for (int j = i + 1; j <  fenshu2.length; j++) {
				if (fenshu2[j] > fenshu2[i]) {
					zhong = fenshu2[j];
					fenshu2[j] = fenshu2[i];
					fenshu2[i] = zhong;
				}
			}
		}
	}
	/**
	 * Both tables are zeroed first, so a missing file yields all zeros. A file shorter than 40
	 * bytes ends in an IOException partway through, leaving the values read so far followed by
	 * zeros.
	 */
	public void duqu_paihang() {
		for (int i = 0; i < fenshu.length; i++) {
			fenshu[i] = 0;
		}
		for (int i = 0; i < fenshu2.length; i++) {
			fenshu2[i] = 0;
		}
		try {
			boolean isHaveSDCard = false;
			if (Environment.getExternalStorageState() != null
					&& Environment.getExternalStorageState()
					.equals(Environment.MEDIA_MOUNTED)) {
				isHaveSDCard = true;
			}
			File path_f = null;
			File file_f = null;

			if (isHaveSDCard) {
				path_f = new File("/sdcard/andian/" + this.name + "/data");
				file_f = new File("/sdcard/andian/" + this.name + "/data/"
						+ this.wenjian_paihang);
				if (path_f.exists()) {
					if (file_f.exists()) {
						this.fis = new FileInputStream(file_f);
					} else {
						return;
					}
				} else {
					return;
				}
			} else {
				this.fis = Activity_Main.main_Activity.openFileInput(this.wenjian_paihang);

			}

			this.dis = new DataInputStream(this.fis);
			for (int i = 0; i < fenshu.length; i++) {
				fenshu[i] = this.dis.readInt();
			}
			for (int i = 0; i < fenshu2.length; i++) {
				fenshu2[i] = this.dis.readInt();
			}

		} catch (FileNotFoundException e) {
			TS_LOG.TX("文件读取" + this.wenjian_paihang, "异常");
		} catch (IOException e) {
			TS_LOG.TX("文件读取" + this.wenjian_paihang, "异常");
		} finally {
			try {
				if (this.fis != null) {
					this.fis.close();
				}
				if (this.dis != null) {
					this.dis.close();
				}

			} catch (IOException e) {
				TS_LOG.TX("文件读取" + this.wenjian_paihang, "异常");

			}
		}
	}

	/**
	 * Nothing is read first: the current YY_QJ statics and jihuo are written as they stand in
	 * memory, so any not yet loaded by duqu_shezhi are saved with their in-memory values.
	 */
	public void xieru_shezhi() {
		try {
			if (Environment.getExternalStorageState() != null
					&& Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File path = new File("/sdcard/andian/" + this.name + "/data");
				File f = new File("/sdcard/andian/" + this.name + "/data/"
						+ this.wenjian_shezhi);
				if (!path.exists()) {
					path.mkdirs();
				}
				if (!f.exists()) {
					f.createNewFile();
				}
				this.fos = new FileOutputStream(f);
			} else {
				this.fos = Activity_Main.main_Activity.openFileOutput(this.wenjian_shezhi,
						Context.MODE_PRIVATE);
			}
			this.dos = new DataOutputStream(this.fos);
			this.dos.writeBoolean(YY_QJ.yinyue);
			this.dos.writeBoolean(YY_QJ.yinxiao);
			this.dos.writeBoolean(this.jihuo);

		} catch (FileNotFoundException e) {
			TS_LOG.TX("文件储存" + this.wenjian_shezhi, "异常");
		} catch (IOException e) {
			TS_LOG.TX("文件储存" + this.wenjian_shezhi, "异常");
		} finally {
			try {
				if (this.fos != null) {
					this.fos.close();
				}
				if (this.dos != null) {
					this.dos.close();
				}

			} catch (IOException e) {
				TS_LOG.TX("文件储存" + this.wenjian_shezhi, "异常");

			}
		}

	}

	/**
	 * Writes straight into the YY_QJ statics and jihuo; a missing external directory or file
	 * returns early and leaves them unchanged.
	 */
	public void duqu_shezhi() {
		try {
			boolean isHaveSDCard = false;
			if (Environment.getExternalStorageState() != null
					&& Environment.getExternalStorageState()
					.equals(Environment.MEDIA_MOUNTED)) {
				isHaveSDCard = true;
			}
			File path_f = null;
			File file_f = null;

			if (isHaveSDCard) {
				path_f = new File("/sdcard/andian/" + this.name + "/data");
				file_f = new File("/sdcard/andian/" + this.name + "/data/"
						+ this.wenjian_shezhi);
				if (path_f.exists()) {
					if (file_f.exists()) {
						this.fis = new FileInputStream(file_f);
					} else {
						return;
					}
				} else {
					return;
				}
			} else {
				this.fis = Activity_Main.main_Activity.openFileInput(this.wenjian_shezhi);

			}

			this.dis = new DataInputStream(this.fis);

			// Read order must match xieru_shezhi: yinyue, yinxiao, then jihuo.
			YY_QJ.yinyue = this.dis.readBoolean();
			YY_QJ.yinxiao = this.dis.readBoolean();
			this.jihuo = this.dis.readBoolean();

		} catch (FileNotFoundException e) {
			TS_LOG.TX("文件读取" + this.wenjian_shezhi, "异常");
		} catch (IOException e) {
			TS_LOG.TX("文件读取" + this.wenjian_shezhi, "异常");
		} finally {
			try {
				if (this.fis != null) {
					this.fis.close();
				}
				if (this.dis != null) {
					this.dis.close();
				}

			} catch (IOException e) {
				TS_LOG.TX("文件读取" + this.wenjian_shezhi, "异常");

			}
		}
	}
}
