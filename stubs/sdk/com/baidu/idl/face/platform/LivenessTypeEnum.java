/*
 * Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a vendor SDK module that
 * no Maven registry serves. Written from the app's calls.
 */
package com.baidu.idl.face.platform;

/** The actions a liveness check can ask for. */
public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadUp,
    HeadDown,
    HeadLeft,
    HeadRight,
    HeadLeftOrRight
}
