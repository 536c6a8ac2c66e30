/*
 * Builds the ordered list of sections the app shows and caches it in a static field. Which
 * sections appear depends on ControlVersion build flags and on manifest switches read through
 * ControlMetaData. The first call to getListSections creates the list with the activity it
 * receives, and each later call returns that same list object, whatever activity is passed. The
 * search list and the apps-all lookups all read through that cache. They find sections by type
 * rather than by position, because the order changes with the flags.
 */
package com.vs.appnewsmarket.util;

import android.app.Activity;

import com.vs.appnewsmarket.sections.ImplSectionAppsAll;
import com.vs.appnewsmarket.sections.Section;
import com.vs.appnewsmarket.sections.SectionAppsAll;
import com.vs.appnewsmarket.sections.SectionAppsCategories;
import com.vs.appnewsmarket.sections.SectionAppsKeywords;
import com.vs.appnewsmarket.sections.SectionAppsNew;
import com.vs.appnewsmarket.sections.SectionAppsOnlyAll;
import com.vs.appnewsmarket.sections.SectionAppsOnlyNew;
import com.vs.appnewsmarket.sections.SectionAppsPromo;
import com.vs.appnewsmarket.sections.SectionDevices;
import com.vs.appnewsmarket.sections.SectionGamesOnlyAll;
import com.vs.appnewsmarket.sections.SectionGamesOnlyNew;
import com.vs.appnewsmarket.sections.SectionNews;
import com.vs.appnewsmarket.sections.SectionNewsUs;

import java.util.ArrayList;
import java.util.List;

/**
 * Класс настроек администрирования секций:
 * <br> 1. получение списка
 * <br> 2. отдельных секций
 */
public final class ControlSections {
	

	private ControlSections() {
		// Hide
	}

	/**
	 * Built once and then shared; callers receive this list itself, so changes one caller makes
	 * are seen by every later caller.
	 */
	private static List<Section> listSection;
	/**
	 * Список секций <br>
	 * ОН МОЖЕТ МЕНЯТЬ ПОРЯДОК ИДЕНТИФИКАТОРОВ ИЗВЕСТНЫХ СЕКЦИЙ, <br>
	 * ИСПОЛЬЗУЙТЕ ПРОВЕРКУ НА ТИП, от возвращённого списка
	 * @param activity parent
	 */
	private static List<Section> createListSections(
			Activity activity) {
		// Order matters because getSectionIdAppsAll uses a section's position as its id. With the
		// current ControlVersion flags and no manifest switches set, the list is: news,
		// apps-only-all, apps-only-new, games-only-all, games-only-new, categories, devices.
		List<Section> sections = new ArrayList<Section>();

		if(!ControlMetaData.getMetaDataDisableNews(activity)){
			Section newsSection = new SectionNews();
			sections.add(newsSection);
		}
		if (ControlVersion.isEnableSeparateAppsAndGames() ) {
			if (ControlVersion.isEnableSeparateApps()) {
				Section appsOnlyAllSection = new SectionAppsOnlyAll();
				sections.add(appsOnlyAllSection);
			}
			if (ControlVersion.isEnableSeparateGames()) {
				// Under the separate-games flag, this adds the apps-only-new section.
				Section appsOnlyNewSection = new SectionAppsOnlyNew();
				sections.add(appsOnlyNewSection);
			}
			if (ControlVersion.isEnablePromoPage()) {
				Section appsPromoSection = new SectionAppsPromo();
				sections.add(appsPromoSection);
			}
			// Adds the games-all section under the apps flag, gated by the games switch.
			if (ControlVersion.isEnableSeparateApps() && !ControlMetaData.getMetaDataDisableGames(activity)) {
				Section gamesOnlyAllSection = new SectionGamesOnlyAll();
				sections.add(gamesOnlyAllSection);
			}
			if (ControlVersion.isEnableSeparateGames() && !ControlMetaData.getMetaDataDisableGames(activity)) {
				Section gamesOnlyNewSection = new SectionGamesOnlyNew();
				sections.add(gamesOnlyNewSection);
			}
		} else {
			Section appsAllSection = new ImplSectionAppsAll();
			sections.add(appsAllSection);
			Section appsNewSection = new SectionAppsNew();
			sections.add(appsNewSection);
			if (ControlVersion.isEnablePromoPage()) {
				Section appsPromoSection = new SectionAppsPromo();
				sections.add(appsPromoSection);
			}
		}
		Section appsCategoriesSection = new SectionAppsCategories();
		sections.add(appsCategoriesSection);
		if (ControlVersion.isEnableKeywordsPage()) {
			Section appsKeywordsSection = new SectionAppsKeywords();
			sections.add(appsKeywordsSection);
		}
		if (!ControlMetaData.getMetaDataDisableDevices(activity)) {
			Section devicesSection = new SectionDevices();
			sections.add(devicesSection);
		}
		// Added only with news switched off and US news on.
		if(ControlMetaData.getMetaDataDisableNews(activity)
				&& !ControlMetaData.getMetaDataDisableUsNews(activity)){
			Section newsSectionUS = new SectionNewsUs();
			sections.add(newsSectionUS);
		}
		return sections;
	}
	/**
	 * Все секции с поиском
	 * @param activity parent
	 * @return все секции с поиском
	 */
	public static List<Section> getListSectionsForSearch(
			Activity activity) {
		// Builds a fresh list on each call, holding the cached sections whose isForSearch is true,
		// in their original order.
		List<Section> sectionsForSearch = new ArrayList<>();
		List<Section> listAllSection = getListSections(activity);
		for (Section section : listAllSection) {
			if (section.isForSearch()) {
				sectionsForSearch.add(section);
			}
		}
		return sectionsForSearch;
	}

	/**
	 * Все cекции управляемые из {@link ControlSections}
	 * @param activity parent
	 * @return все секции
	 */
	public static List<Section> getListSections(
			Activity activity) {
		// The activity from the first call decides which manifest switches apply for the rest of
		// the process.
		if (listSection == null) {
			listSection = createListSections(activity);
		}
		return listSection;
	}

	/**
	 * @param activity parent
	 * @return int
	 */
	public static int getSectionIdAppsAll(
			Activity activity) {
		// Returns the index of the first SectionAppsAll instance, for example 2 if it sits third,
		// or -1 when the list has none.
		int position = 0;
		List<Section> listSections = getListSections(activity);
		for (Section section : listSections) {
			if (section instanceof SectionAppsAll) {
				return position;
			}
			position++;
		}
		return -1;
	}
	/**
	 * @param activity parent
	 * @return section
	 */
	public static Section getSectionAppsAll(Activity activity) {
		// Uses the same type test as getSectionIdAppsAll, but returns the section itself, or null
		// when there is none.
		List<Section> listSections = ControlSections.getListSections(activity);
		for (Section section : listSections) {
			if (section instanceof SectionAppsAll) {
				return section;
			}
		}
		return null;
	}


}
