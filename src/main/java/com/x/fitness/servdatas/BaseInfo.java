/*
 * Common serializable base for data classes; clone is public and returns Object.clone's
 * field-by-field copy.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class BaseInfo implements Serializable, Cloneable {
	public BaseInfo() {

	}

	@NonNull
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
