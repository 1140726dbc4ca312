/*
 * Fits the Fragment lifecycle onto short hook methods that subclasses override: each framework
 * callback calls its hook, and small helpers give the host h.i activity, resources, a context and
 * startActivity. Every hook does nothing by default and w returns null, so a subclass that
 * overrides none shows no view.
 */
package d0;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment under the short names the screens call. Its callbacks hand on to the hooks the
 * screens override: u onCreate, w onCreateView, G onViewCreated, C onResume, B onPause, D
 * onSaveInstanceState, v onCreateOptionsMenu and A onOptionsItemSelected.
 */
public class q_2 extends Fragment {
    /**
     * The cast throws ClassCastException when the host is not an h.i; before attachment
     * getActivity gives null, which comes back as null.
     */
    public h.i g() {
        return (h.i) getActivity();
    }

    public void P(Intent intent) {
        startActivity(intent);
    }

    public Context J() {
        return requireContext();
    }

    public Resources l() {
        return getResources();
    }

    public void u(Bundle savedInstanceState) {
    }

    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void G(View view) {
    }

    public void C() {
    }

    public void B() {
    }

    public void D(Bundle outState) {
    }

    public void v(Menu menu, MenuInflater inflater) {
    }

    public void A(MenuItem item) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the inflater and container reach w, not the saved state. When w returns null the
        // fragment has no view, and the framework then never calls onViewCreated, so G does not
        // run.
        return w(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        G(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        C();
    }

    @Override
    public void onPause() {
        super.onPause();
        B();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        D(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        v(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A returns nothing, so it cannot mark the item as handled; the result is always
        // Fragment's default answer.
        A(item);
        return super.onOptionsItemSelected(item);
    }
}
