package com.pritalia.datas.bean;

/**
 * The centre's infos, stored as JSON by UBSharedPreferencesHelper.
 */
public class CenterInfo {
}
