/* Stand-in for the old Umeng social SDK (not served): the shared item handed back after a share. */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
