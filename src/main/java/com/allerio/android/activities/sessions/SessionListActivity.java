/*
 * Lists sessions by name, titled from the "title" extra and limited to favourites when the
 * "favourites" extra is true. The cursor is reloaded in every onResume, so favourites changed on a
 * detail screen show up on return. Tapping a row opens the detail screen with that row's id.
 */
package com.allerio.android.activities.sessions;

import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

import com.allerio.android.R;
import com.allerio.android.activities.base.GenieBaseActivity;
import com.genie_connect.android.repository.SessionRepository;

public class SessionListActivity extends GenieBaseActivity {
	private SimpleCursorAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_list);
		getActionbar().setTitle(getIntent().getStringExtra("title"));
		// Starts with no cursor and maps the "name" column to the single text line.
		// SimpleCursorAdapter needs an _id column, which getSessions selects.
		mAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null, new String[] { "name" },
				new int[] { android.R.id.text1 }, 0);
		ListView list = findViewById(android.R.id.list);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener((parent, view, position, id) ->
				startActivity(new Intent(this, SessionDetailsActivity.class).putExtra("entity_id", id)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// changeCursor closes the previous cursor, so each resume replaces it rather than leaving
		// it open.
		mAdapter.changeCursor(getProvider(SessionRepository.class).getSessions(getIntent().getBooleanExtra("favourites", false)));
	}
}
