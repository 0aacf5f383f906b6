package com.pv.pvtrades.Luo;

/**
 * Camera input filter of the recording screen. The recorder here draws no GL filters, and
 * PrepareRecordActivity only declares a field of this type, so it holds nothing.
 */
public class LuoGPUCameraInputFilter extends LuoGPUImgBaseFilter {
}
