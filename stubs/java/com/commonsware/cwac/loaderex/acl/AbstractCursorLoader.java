// Stand-in for the CWAC LoaderEx library's AbstractCursorLoader, which no registry serves, written from its
// callers: it builds the cursor in the background, delivers it, and closes it on reset.
package com.commonsware.cwac.loaderex.acl;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.AsyncTaskLoader;

public abstract class AbstractCursorLoader extends AsyncTaskLoader<Cursor> {
	private Cursor mCursor;

	public AbstractCursorLoader(Context context) { super(context); }

	protected abstract Cursor buildCursor();

	@Override
	public Cursor loadInBackground() { return buildCursor(); }

	@Override
	public void deliverResult(Cursor cursor) { super.deliverResult(mCursor = cursor); }

	@Override
	protected void onStartLoading() { forceLoad(); }

	@Override
	protected void onReset() {
		if (mCursor != null) {
			mCursor.close();
		}
	}
}
