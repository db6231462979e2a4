/*
 * Settings screen whose five switches mirror flags in the shared AppSettings. onCreateView reads
 * each flag to set its switch, then attaches a listener that writes every change straight back, so
 * there is no separate save step. The sound switch also shows or hides an icon that opens the
 * sound chooser.
 */
package com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.briretra.odiakeyboard.AppSettings;
import com.briretra.odiakeyboard.AppState;
import com.briretra.odiakeyboard.KeypadMainActivity;
import com.briretra.odiakeyboard.R;

public class SettingsFragment extends BaseFragment {
	/**
	 * This field is static and is set to the hosting activity on every onCreateView. It outlives
	 * this fragment and refers to the activity of the most recently created view.
	 */
	public static Context appContext;

	SwitchCompat vibrateSwitch;
	SwitchCompat autoSelectSwitch;
	SwitchCompat insertSpaceSwitch;
	SwitchCompat revertSwitch;
	SwitchCompat soundSwitch;
	ImageView soundIcon;
	private AppSettings settings;
	public SettingsFragment() { }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_settings_frg, container, false);
		// getActivity is non-null here, while the view is being created.
		appContext = getActivity();

		vibrateSwitch = (SwitchCompat)view.findViewById(R.id.sc_vibrate);
		autoSelectSwitch = (SwitchCompat)view.findViewById(R.id.sc_autosel);
		insertSpaceSwitch = (SwitchCompat)view.findViewById(R.id.sc_insspace);
		revertSwitch = (SwitchCompat)view.findViewById(R.id.sc_revert);
		soundSwitch = (SwitchCompat)view.findViewById(R.id.sc_sound);
		soundIcon = (ImageView)view.findViewById(R.id.ivsetsound);

		settings = AppSettings.getInstance(appContext);

		// Each switch is checked before its listener is attached, so loading the stored value does
		// not trigger a write back.
		vibrateSwitch.setChecked(settings.isVibrateEnabled());
		vibrateSwitch.setOnCheckedChangeListener(new VibrateListener());

		insertSpaceSwitch.setChecked(settings.isInsertSpaceEnabled());
		insertSpaceSwitch.setOnCheckedChangeListener(new InsertSpaceListener());

		autoSelectSwitch.setChecked(settings.isAutoSelectEnabled());
		autoSelectSwitch.setOnCheckedChangeListener(new AutoSelectListener());	

		revertSwitch.setChecked(settings.isRevertEnabled());
		revertSwitch.setOnCheckedChangeListener(new RevertListener());  

		soundSwitch.setChecked(settings.isSoundEnabled());
		soundSwitch.setOnCheckedChangeListener(new SoundListener());  

		// The icon starts from the same stored sound flag, and SoundListener keeps the two in step
		// afterwards.
		soundIcon.setVisibility(settings.isSoundEnabled()?View.VISIBLE:View.GONE);
		soundIcon.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View vw)
			{
				// Index 6 selects the entry opened by showSoundsFragment;
				// KeypadMainActivity.instance must exist.
				AppState.selectedIndex = 6;
				KeypadMainActivity.instance.showSoundsFragment();
			}
		});

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Each listener class writes one flag. They are inner classes so they can read the settings
	 * field set in onCreateView.
	 */
	class VibrateListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		{
			settings.setVibrateEnabled(isChecked);
		}

	}

	class InsertSpaceListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		{
			settings.setInsertSpaceEnabled(isChecked);
		}

	}

	class AutoSelectListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		{
			settings.setAutoSelectEnabled(isChecked);
		}

	}
	class RevertListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		{
			settings.setRevertEnabled(isChecked);
		}

	}
	class SoundListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		{
			settings.setSoundEnabled(isChecked);
			// GONE removes the icon from the layout as well as hiding it while sound is off.
			soundIcon.setVisibility(isChecked?View.VISIBLE:View.GONE);           
		}

	}

}
