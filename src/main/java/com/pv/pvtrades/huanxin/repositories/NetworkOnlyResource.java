/*
 * An empty abstract generic class, typed by a result type, with no members.
 */
package com.pv.pvtrades.huanxin.repositories;

public abstract class NetworkOnlyResource<ResultType> {
}
