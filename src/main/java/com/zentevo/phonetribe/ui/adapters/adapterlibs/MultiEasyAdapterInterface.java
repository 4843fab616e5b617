/*
 * Implementers expose one int type code through getType.
 */
package com.zentevo.phonetribe.ui.adapters.adapterlibs;

public interface MultiEasyAdapterInterface {
	public int getType();
}
