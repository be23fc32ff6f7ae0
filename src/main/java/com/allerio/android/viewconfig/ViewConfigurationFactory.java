/*
 * Chooses the detail tabs for a session. A null session gets no tabs. Otherwise the tabs are Info,
 * Key speakers, Lead chair only when leadChair is set, then Co-chairs, Speakers and Exhibitors.
 */
package com.allerio.android.viewconfig;

import com.allerio.android.fragments.factory.EntityDetailsFragmentFactory;
import com.genie_connect.common.db.model.Session;

public class ViewConfigurationFactory {
	public SessionDetailViewConfiguration createSessionDetailViewConfiguration(Session session) {
		SessionDetailViewConfiguration config = new SessionDetailViewConfiguration();
		if (session != null) {
			config.addTab("Info", EntityDetailsFragmentFactory.INFO);
			config.addTab("Key speakers", 104);
			// For example, with leadChair null the identifiers are 100, 104, 106, 107 and 108.
			if (session.leadChair != null) {
				config.addTab("Lead chair", 105);
			}
			config.addTab("Co-chairs", 106);
			config.addTab("Speakers", 107);
			config.addTab("Exhibitors", 108);
		}
		return config;
	}
}
