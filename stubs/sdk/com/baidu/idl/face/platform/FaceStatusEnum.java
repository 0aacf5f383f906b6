/*
 * Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a vendor SDK module that
 * no Maven registry serves. Written from the app's calls.
 */
package com.baidu.idl.face.platform;

/** How a liveness check ended. */
public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
