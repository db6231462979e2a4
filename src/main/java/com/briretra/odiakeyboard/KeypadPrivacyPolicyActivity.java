/*
 * Shows the privacy policy in a WebView with a cancelable progress dialog that is dismissed when a
 * page finishes loading. When the device is online it loads the remote page; otherwise it loads a
 * bundled asset copy and shows a toast asking the user to connect. Back, from the device or from
 * the on-screen button, resets AppState.selectedIndex to 0 before finishing, so the main screen
 * reopens on its first page.
 */
package com.briretra.odiakeyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

public class KeypadPrivacyPolicyActivity extends Activity {
	WebView webView;
	ImageView backButton;

	ProgressDialog progressDialog;

	@Override
	public void onBackPressed() {

		AppState.selectedIndex =(0);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		progressDialog = new ProgressDialog( this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		backButton = (ImageView)findViewById(R.id.fback);
		webView = (WebView) findViewById(R.id.webView1);

		// The on-screen back image goes through onBackPressed, so both back paths reset the page
		// index.
		backButton.setOnClickListener( new BackButtonListener() );

		webView.getSettings().setJavaScriptEnabled(true);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url){
				progressDialog.dismiss();
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view,  int errorCode, String description, String failingUrl) {
				Toast.makeText(KeypadPrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
			}
		});
		if (com.base.NetworkUtils.isOnline(getApplicationContext())) {
			progressDialog.show();
			// The catch dismisses the dialog only if loadUrl throws synchronously.
			try {
				webView.loadUrl("http://docs-host.example/privacy.html");
			} catch (Exception ex) {
				progressDialog.dismiss();
			}

		}else{
			progressDialog.show();
			try {
				webView.loadUrl("file:///android_asset/Privacypolicy.html");
			} catch (Exception ex) {
				progressDialog.dismiss();
			}
			Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
		}
	}

	class BackButtonListener implements View.OnClickListener
	{
		@Override
		public void onClick(View av)
		{
			onBackPressed();
		}
	}


}
