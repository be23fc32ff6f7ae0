/*
 * Builds the fragments for entity detail pages: the INFO identifier gets a text page, and any
 * other identifier gets a two-line list page. Each fragment keeps its identifier in its arguments
 * and pulls its data from the host activity. The host must implement FragmentDataProvider, or the
 * casts throw ClassCastException. The info page asks for a Session and shows its description,
 * while the list page uses the identifier as its loader id and asks the host for the Loader.
 */
package com.allerio.android.fragments.factory;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.*;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.*;
import android.widget.TextView;

import com.allerio.android.fragments.base.FragmentDataProvider;
import com.genie_connect.common.db.entityfactory.GenieEntity;
import com.genie_connect.common.db.model.Session;

public class EntityDetailsFragmentFactory {
	/**
	 * ViewConfigurationFactory gives the Info tab this same identifier, which is how getFragment
	 * picks the text page.
	 */
	public static final int INFO = 100;

	public EntityDetailsFragmentFactory(Context context, long entityId, GenieEntity entity) {
	}

	public Fragment getFragment(int identifier) {
		Fragment fragment = identifier == INFO ? new InfoFragment() : new EntityListFragment();
		Bundle args = new Bundle();
		// Arguments are restored when the system recreates the fragment, so the identifier
		// survives where a constructor field would not.
		args.putInt("identifier", identifier);
		fragment.setArguments(args);
		return fragment;
	}

	public static class InfoFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			TextView text = new TextView(getActivity());
			// These padding values are raw pixels, not dp.
			text.setPadding(16, 16, 16, 16);
			text.setText(((FragmentDataProvider) getActivity()).getData(Session.class, getArguments().getInt("identifier")).description);
			return text;
		}
	}

	public static class EntityListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {
		private SimpleCursorAdapter mAdapter;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			mAdapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_2, null,
					new String[] { "name", "detail" }, new int[] { android.R.id.text1, android.R.id.text2 }, 0);
			setListAdapter(mAdapter);
			// The identifier doubles as the loader id. initLoader reuses an existing loader with
			// that id, for example after a rotation, instead of querying again.
			getLoaderManager().initLoader(getArguments().getInt("identifier"), null, this);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Loader<Cursor> onCreateLoader(int id, Bundle args) { return ((FragmentDataProvider) getActivity()).getData(Loader.class, id); }

		@Override
		public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) { mAdapter.swapCursor(cursor); }

		@Override
		public void onLoaderReset(Loader<Cursor> loader) { mAdapter.swapCursor(null); }
	}
}
