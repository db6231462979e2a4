/*
 * Drawer fragment that shows seven radio buttons and reports the index of the tapped one to its
 * host activity, which must implement NavigationDrawerCallbacks. The layout is inflated in
 * onCreateView. The buttons are looked up and wired in onViewCreated, once the view exists. The
 * callback reference is held from onAttach to onDetach.
 */
package com.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.briretra.odiakeyboard.R;

public class NavigationDrawerFragment extends BaseFragment {

    private NavigationDrawerCallbacks callbacks;
    /**
     * The order sets the index: the button at radioIds[i] reports position i, so radio3 reports 3.
     */
    final int[] radioIds = new int[] { 
            R.id.radio0,
            R.id.radio1,
            R.id.radio2,
            R.id.radio3,
            R.id.radio4,
            R.id.radio5,
            R.id.radio6
    };
    RadioButton[] radioButtons = new RadioButton[radioIds.length];

    public static interface NavigationDrawerCallbacks {
        void onItemSelected(int position);
    }
    
    public NavigationDrawerFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that doesn't implement the interface fails at attach time with a clear
            // message, instead of failing later on a click.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer,
                container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    private void bindRadioButtons() 
    {
        for(int i=0; i<radioIds.length; i++) {
            // This runs from onViewCreated, when getView() is non-null. A layout missing any of
            // these ids would throw here on the null button.
            radioButtons[i] = (RadioButton) getView().findViewById(radioIds[i]);
            radioButtons[i].setOnClickListener(clickListener);
        }        
    }
    
    private void selectItem(int position) {
        // Clicks that arrive after onDetach are dropped instead of reaching a stale activity.
        if (callbacks != null) {
            callbacks.onItemSelected(position);
        }
    }
    
    View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Unchecks every button except the clicked one and reports the clicked one's index,
            // keeping at most one button checked by hand.
            for(int i=0; i<radioButtons.length; i++) {
                if(!view.equals(radioButtons[i]))
                    radioButtons[i].setChecked(false);
                else 
                    selectItem(i);
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindRadioButtons();
    }
}
