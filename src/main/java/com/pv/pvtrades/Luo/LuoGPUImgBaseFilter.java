package com.pv.pvtrades.Luo;

/**
 * GPU image filter of the recording screen. The recorder here draws no GL filters, and
 * PrepareRecordActivity only declares a field of this type, so it holds nothing.
 */
public class LuoGPUImgBaseFilter {
}
