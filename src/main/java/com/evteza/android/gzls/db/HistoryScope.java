/*
 * Selects which query listHistory runs and which Article fields it fills.
 */
package com.evteza.android.gzls.db;

public enum HistoryScope {
	LIST,
	ALL // 全部信息
}
