/*
 * Builds the home screen as a two-column grid of menu entries. The constructor fills five parallel
 * arrays, where index i gives entry i's title, label, icon, an int value and the activity class to
 * open. w hands these arrays to MenuAdapter along with AdsController's premium flag, then installs
 * a GridLayoutManager using HomeSpanSizeLookup. v adds an options menu, and A starts the settings
 * or reminder activity from it after applying the same counter step as FeedbackButtonListener.
 */
package app.solmelia.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.firebase.ComponentFactory;
import app.menu.MenuAdapter;
import app.state.AppState;

import com.cysara.solmelia_audio_old_style.GloryAudioActivity;
import com.cysara.solmelia_audio_old_style.GloryTextActivity;
import com.cysara.solmelia_audio_old_style.JoyAudioActivity;
import com.cysara.solmelia_audio_old_style.JoyTextActivity;
import com.cysara.solmelia_audio_old_style.LuminousAudioActivity;
import com.cysara.solmelia_audio_old_style.LuminousTextActivity;
import com.cysara.solmelia_audio_old_style.PurchaseActivity;
import com.cysara.solmelia_audio_old_style.SetReminderActivity;
import com.cysara.solmelia_audio_old_style.SettingsActivity;
import com.cysara.solmelia_audio_old_style.SorrowAudioActivity;
import com.cysara.solmelia_audio_old_style.SorrowTextActivity;

import java.util.Calendar;

import premium.AdsController;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends d0.q_2 {
	public final Class[] targetActivities;
	public final int[] itemSpans;
	public final int[] iconResIds;
	public final int[] labelResIds;
	public final int[] titleResIds;
	public RecyclerView recyclerView;
	public MenuAdapter adapter;
	public GridLayoutManager layoutManager;

	public HomeFragment() {
		int dayOfWeek = Calendar.getInstance().get(7);
		// The label of the first entry depends on the day of the week
		int todayLabel = 2131886494;
		// Calendar.get(7) reads DAY_OF_WEEK, 1 to 7, and the branches pair days to labels: 2 and 7
		// share one, 3 and 6 another, 4 and 1 a third, and 5 has its own; any other value would
		// give 0.
		if (2 != dayOfWeek) {
			todayLabel = 2131886501;
			if (3 != dayOfWeek) {
				if (4 != dayOfWeek) {
					todayLabel = 5 == dayOfWeek ? 2131886497 : 6 != dayOfWeek ? 7 == dayOfWeek ? 2131886494 : 1 == dayOfWeek ? 2131886486 : 0 : 2131886501;
				} else {
					todayLabel = 2131886486;
				}
			}
		}
		// Entries 2 to 5 and 7 to 10 share title, label and icon pairwise, 2 with 7, 3 with 8 and
		// so on, and differ only in the activity class they carry.
		this.titleResIds = new int[]{2131886504, 2131886488, 2131886493, 2131886500, 2131886485, 2131886496, 2131886489, 2131886493, 2131886500, 2131886485, 2131886496, 2131886480, 2131886503};
		this.labelResIds = new int[]{todayLabel, 2131886108, 2131886495, 2131886502, 2131886487, 2131886498, 2131886108, 2131886495, 2131886502, 2131886487, 2131886498, 2131886499, 2131886490};
		this.iconResIds = new int[]{2131165308, 2131165308, 2131165404, 2131165492, 2131165354, 2131165405, 2131165308, 2131165404, 2131165492, 2131165354, 2131165405, 2131165310, 2131165311};
		this.itemSpans = new int[]{4, 6, 5, 5, 5, 5, 6, 7, 7, 7, 7, 8, 8};
		// Indices 0, 1 and 6 carry no activity class; all five arrays hold 13 items so that index
		// i lines up across them.
		this.targetActivities = new Class[]{null, null, JoyAudioActivity.class, SorrowAudioActivity.class, GloryAudioActivity.class, LuminousAudioActivity.class, null, JoyTextActivity.class, SorrowTextActivity.class, GloryTextActivity.class, LuminousTextActivity.class, SetReminderActivity.class, PurchaseActivity.class};
	}

	@Override
	public final void A(MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		// Only these two menu ids are handled and any other item does nothing. Each launch first
		// steps the counter while AppState.enabled is set, and only from a value that is not a
		// multiple of 5, so 7 becomes 8 but 10 stays 10.
		if (item.getItemId() == 2131296327) {
			if (AppState.enabled) {
				int count = AppState.actionCount;
				if (count % 5 != 0) {
					AppState.actionCount = count + 1;
				}
			}
			P(new Intent(g(), SettingsActivity.class));
			return;
		}
		if (item.getItemId() == 2131296326) {
			if (AppState.enabled) {
				int count = AppState.actionCount;
				if (count % 5 != 0) {
					AppState.actionCount = count + 1;
				}
			}
			P(new Intent(g(), SetReminderActivity.class));
		}
	}

	@Override
	public final void v(Menu menu, MenuInflater inflater) {
		Intrinsics.checkNotNullParameter(menu, "menu");
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		h.i activity = g();
		// If g() gives null, or its menu inflater is null, the menu is left unchanged.
		if (activity != null) {
			MenuInflater menuInflater = activity.getMenuInflater();
			if (menuInflater != null) {
				menuInflater.inflate(2131623937, menu);
			}
		}
	}

	@Override
	public final View w(LayoutInflater inflater, ViewGroup container) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// setHasOptionsMenu(true) asks the host to include this fragment's options menu, which v
		// fills.
		setHasOptionsMenu(true);
		View fragmentView = inflater.inflate(2131492921, container, false);
		Intrinsics.checkNotNullExpressionValue(fragmentView, "inflate(...)");
		this.recyclerView = (RecyclerView) fragmentView.findViewById(2131296639);
		RecyclerView recyclerView = this.recyclerView;
		if (recyclerView != null) {
			recyclerView.setHasFixedSize(true);
		}
		// Same id as recyclerView, so the insets listener is attached to the list view itself.
		View listView = fragmentView.findViewById(2131296639);
		ComponentFactory insetsListener = new ComponentFactory(25);
		ViewCompat.setOnApplyWindowInsetsListener(listView, insetsListener);
		// shouldItem stays null when the second call of g() gives null. The adapter stays null
		// when the first call does, and the RecyclerView then gets a null adapter below.
		Boolean shouldItem = null;
		MenuAdapter menuAdapter = null;
		h.i activity = g();
		if (activity != null) {
			h.i currentActivity = g();
			if (currentActivity != null) {
				shouldItem = Boolean.valueOf(AdsController.isPremium(currentActivity));
			}
			int[] spans = this.itemSpans;
			Class[] activities = this.targetActivities;
			int[] labels = this.labelResIds;
			int[] titles = this.titleResIds;
			int[] icons = this.iconResIds;
			menuAdapter = new MenuAdapter(labels, titles, icons, activity, spans, activities, shouldItem);
		}
		this.adapter = menuAdapter;
		// Two columns; the SpanSizeLookup built with this fragment decides how many columns each
		// position takes.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(g(), 2);
		gridLayoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
		this.layoutManager = gridLayoutManager;
		RecyclerView recyclerView2 = this.recyclerView;
		if (recyclerView2 != null) {
			recyclerView2.setLayoutManager(this.layoutManager);
		}
		RecyclerView recyclerView3 = this.recyclerView;
		if (recyclerView3 != null) {
			recyclerView3.setAdapter(this.adapter);
		}
		Activity hostActivity = g();
		if (hostActivity != null) {
			hostActivity.setTitle(l().getString(2131886257));
		}
		return fragmentView;
	}
}
