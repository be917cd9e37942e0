/*
 * Plain stand-in for Umeng's update service (it can't be had here): details of an update.
 */
package com.umeng.update;

/**
 * Empty here, unlike Umeng's UpdateResponse, which holds fields describing the offered update.
 */
public class UpdateResponse {
}
