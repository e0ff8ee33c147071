/*
 * Stand-in for the Umeng update service's listener type (the service is not rebuilt).
 */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
