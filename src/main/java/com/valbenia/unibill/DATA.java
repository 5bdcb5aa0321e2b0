package com.valbenia.unibill;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's stored id, kept in the app's SharedPreferences. The last one created is the instance.
 */
public class DATA {
	private static DATA instance;
	private final SharedPreferences prefs;
	private String name;

	public DATA(Context context) {
		prefs = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
		instance = this;
	}

	public static DATA get_instance() {
		return instance;
	}

	/** A name of "none" means none is stored yet. */
	public void load() {
		name = prefs.getString("name", "none");
	}

	public String get_name() {
		return name;
	}

	public void set_name(String name) {
		this.name = name;
	}

	public void save() {
		prefs.edit().putString("name", name).commit();
	}
}
