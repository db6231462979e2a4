/*
 * Plain holder for a sound's display name and raw resource id.
 */
package com.base;

public class SoundItem 
{
	public String name;
	public int resId;
}
