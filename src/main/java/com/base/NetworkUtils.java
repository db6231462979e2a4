/*
 * Reports whether the mobile or the Wi-Fi network is connected or connecting, using the per-type
 * ConnectivityManager lookup.
 */
package com.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class NetworkUtils {

	@SuppressLint("NewApi")
	public static boolean isOnline(Context con) 
	{
		try{
			ConnectivityManager cm = (ConnectivityManager)
					con.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A missing service, or neither network type present or active, falls through to
			// false.
			if(cm == null)
		    {
		        return false;
		    } else {

		    	NetworkInfo netmob = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		    	NetworkInfo netwifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		    	if(netmob!=null)
		    	{
		    		if(netmob.isConnectedOrConnecting())
		    			return true;
		    	}
		    	if(netwifi!=null)
		    	{
		    		if(netwifi.isConnectedOrConnecting())
		    			return true;
		    	}
		    	
		    }
		} catch(Exception ex){
			ex.printStackTrace();
			// On any exception a short toast asks the user to connect, then the method returns
			// false, so con must be usable for a Toast.
			Toast.makeText(con, "Please connect to Internet...", Toast.LENGTH_SHORT).show();
			return false;
		}
		return false;			

		
	}
}
