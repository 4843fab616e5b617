/*
 * Static device checks: whether any network is connected, the display metrics, whether external
 * storage is mounted, and whether it has more than roughly 2 MB free.
 */
package com.zentevo.phonetribe.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.io.File;

public class SystemUtils {
	
    public static boolean isNetworkAvailable(Context mContext) {

        boolean ret = false;
        ConnectivityManager connectivity = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false if the service or the info array is missing or empty. It returns true as
        // soon as any network reports CONNECTED.
        if (connectivity != null) {
            NetworkInfo[] networkInfo = connectivity.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        ret = true;
                        break;
                    }
                }
            }
        }
        return ret;

    }

    
    public static DisplayMetrics getScreen(Context context) {
		return context.getResources().getDisplayMetrics();//屏幕分辨率信息
	}
	public static boolean isMountedForSD() {
		// 判断sd卡是否存在
		System.out.println(Environment.getExternalStorageState());
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static boolean isMemoryEnoughForSD() {
		// 获取sd大小剩余
		File path = Environment.getExternalStorageDirectory();
		StatFs statFs = new StatFs(path.getAbsolutePath());
		int availBlockCount = statFs.getFreeBlocks();
		int blockSize = statFs.getBlockSize();
		System.out.println(availBlockCount +" "+blockSize);
		// Each factor is divided by 1024 before multiplying, so integer truncation drops the
		// remainders. For example, 10000 free blocks of 4096 bytes give 9 * 4 = 36, and a block
		// size under 1024 gives 0.
		int freeMb = availBlockCount / 1024 * (blockSize / 1024);
		System.out.println(freeMb+"");
		// True only when this estimate exceeds 2 MB.
		return freeMb > 2;
	}
}
