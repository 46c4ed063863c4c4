/*
 * Holds the fixed vocabulary of operation cluster names and answers lookups on it. Each tool
 * area's names go into their own private set, and a later static block unions all ten sets into
 * one set for isValidClusterName. Two maps give each name a resource kind: one is used when
 * specifiedProxy is true and the other when it is false. A last set marks the clusters reported by
 * isStarStarCluster. Everything is filled in static initializers when the class loads, and no
 * shown method changes it afterwards, so every lookup only reads.
 */
package com.galroto.ce.soap50.webservices.cemain;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OperationClusterConstants {

    public final static String PROJECT_ADMIN = "project_admin";
    /**
     * The per-area sets below back the area checks further down; each name sits in exactly one
     * area set, so at most one of those checks is true for any given name.
     */
    private static Set smProjectAdminClusterNames = new HashSet();
    static {
        smProjectAdminClusterNames.add(PROJECT_ADMIN);
    }

    public final static String TRACKER_ADMIN = "tracker_admin";
    public final static String TRACKER_CREATE = "tracker_create";
    public final static String TRACKER_EDIT = "tracker_edit";
    public final static String TRACKER_VIEW = "tracker_view";
    private static Set smTrackerClusterNames = new HashSet();
    static {
        smTrackerClusterNames.add(TRACKER_ADMIN);
        smTrackerClusterNames.add(TRACKER_CREATE);
        smTrackerClusterNames.add(TRACKER_EDIT);
        smTrackerClusterNames.add(TRACKER_VIEW);
    }

    public final static String DOCMAN_ADMIN = "docman_admin";
    public final static String DOCMAN_CREATE = "docman_create";
    public final static String DOCMAN_EDIT = "docman_edit";
    public final static String DOCMAN_VIEW = "docman_view";
    private static Set smDocumentsClusterNames = new HashSet();
    static {
        smDocumentsClusterNames.add(DOCMAN_ADMIN);
        smDocumentsClusterNames.add(DOCMAN_CREATE);
        smDocumentsClusterNames.add(DOCMAN_EDIT);
        smDocumentsClusterNames.add(DOCMAN_VIEW);
    }

    public final static String TASKMGR_ADMIN = "taskmgr_admin";
    public final static String TASKMGR_CREATE = "taskmgr_create";
    public final static String TASKMGR_EDIT = "taskmgr_edit";
    public final static String TASKMGR_VIEW = "taskmgr_view";
    private static Set smTasksClusterNames = new HashSet();
    static {
        smTasksClusterNames.add(TASKMGR_ADMIN);
        smTasksClusterNames.add(TASKMGR_CREATE);
        smTasksClusterNames.add(TASKMGR_EDIT);
        smTasksClusterNames.add(TASKMGR_VIEW);
    }

    public final static String SCM_ADMIN = "scm_admin";
    public final static String SCM_COMMIT = "scm_commit";
    public final static String SCM_VIEW = "scm_view";
    public final static String SCM_FGP = "scm_fgp";
    private static Set smScmClusterNames = new HashSet();
    static {
        smScmClusterNames.add(SCM_ADMIN);
        smScmClusterNames.add(SCM_COMMIT);
        smScmClusterNames.add(SCM_VIEW);
        smScmClusterNames.add(SCM_FGP);
    }

    public final static String DISCUSSION_ADMIN = "discussion_admin";
    public final static String DISCUSSION_PARTICIPATE = "discussion_participate";
    public final static String DISCUSSION_VIEW = "discussion_view";
    private static Set smDiscussionsClusterNames = new HashSet();
    static {
        smDiscussionsClusterNames.add(DISCUSSION_ADMIN);
        smDiscussionsClusterNames.add(DISCUSSION_PARTICIPATE);
        smDiscussionsClusterNames.add(DISCUSSION_VIEW);
    }

    public final static String FRS_ADMIN = "frs_admin";
    public final static String FRS_CREATE = "frs_create";
    public final static String FRS_VIEW = "frs_view";
    private static Set smFileReleasesClusterNames = new HashSet();
    static {
        smFileReleasesClusterNames.add(FRS_ADMIN);
        smFileReleasesClusterNames.add(FRS_CREATE);
        smFileReleasesClusterNames.add(FRS_VIEW);
    }

    public final static String WIKI_ADMIN = "wiki_admin";
    public final static String WIKI_CREATE = "wiki_create";
    public final static String WIKI_VIEW = "wiki_view";
    private static Set smWikiClusterNames = new HashSet();
    static {
        smWikiClusterNames.add(WIKI_ADMIN);
        smWikiClusterNames.add(WIKI_CREATE);
        smWikiClusterNames.add(WIKI_VIEW);
    }

    public final static String PAGE_ADMIN = "page_admin";
    /**
     * HTML_EDIT belongs to the page area even though its value lacks the page_ prefix, so
     * membership in this set, not a prefix test, decides its area.
     */
    public final static String HTML_EDIT = "html_edit";
    public final static String PAGE_VIEW = "page_view";
    private static Set smPageClusterNames = new HashSet();
    static {
        smPageClusterNames.add(PAGE_ADMIN);
        smPageClusterNames.add(HTML_EDIT);
        smPageClusterNames.add(PAGE_VIEW);
    }

    public final static String PLANNING_ADMIN = "planning_admin";
    private static Set smPlanningClusterNames = new HashSet();
    static {
        smPlanningClusterNames.add(PLANNING_ADMIN);
    }

    /**
     * Built by copying the area sets, so this block must stay below every area block. Java runs
     * static initializers in source order, and a set filled after this point would be missing
     * here. Example: the ten areas give 4+4+1+4+3+4+1+3+3+3 = 30 distinct names.
     */
    private static Set smClusterNames = new HashSet();
    static {
        smClusterNames.addAll(smTasksClusterNames);
        smClusterNames.addAll(smTrackerClusterNames);
        smClusterNames.addAll(smProjectAdminClusterNames);
        smClusterNames.addAll(smDocumentsClusterNames);
        smClusterNames.addAll(smWikiClusterNames);
        smClusterNames.addAll(smScmClusterNames);
        smClusterNames.addAll(smPlanningClusterNames);
        smClusterNames.addAll(smDiscussionsClusterNames);
        smClusterNames.addAll(smFileReleasesClusterNames);
        smClusterNames.addAll(smPageClusterNames);
    }

    /**
     * HashSet.contains does an exact, case-sensitive match, so "Tracker_Admin" or a name with
     * spaces is rejected, and null simply returns false; the same holds for every area check
     * below.
     */
    public static boolean isProjectAdminApp(String name) {
        return smProjectAdminClusterNames.contains(name);
    }

    public static boolean isTrackerApp(String name) {
        return smTrackerClusterNames.contains(name);
    }

    public static boolean isDocumentsApp(String name) {
        return smDocumentsClusterNames.contains(name);
    }

    public static boolean isTasksApp(String name) {
        return smTasksClusterNames.contains(name);
    }

    public static boolean isScmApp(String name) {
        return smScmClusterNames.contains(name);
    }

    public static boolean isDiscussionsApp(String name) {
        return smDiscussionsClusterNames.contains(name);
    }

    public static boolean isFileReleasesApp(String name) {
        return smFileReleasesClusterNames.contains(name);
    }

    public static boolean isWikiApp(String name) {
        return smWikiClusterNames.contains(name);
    }

    public static boolean isPageApp(String name) {
        return smPageClusterNames.contains(name);
    }

    public static boolean isPlanningApp(String name) {
        return smPlanningClusterNames.contains(name);
    }

    public static boolean isValidClusterName(String name) {
        return smClusterNames.contains(name);
    }

    /**
     * Both maps have one entry for each of the 30 cluster names. Every value in smClusterResource
     * is "*", while smSpecifiedClusterResource gives a resource kind (folder, package, taskGroup
     * or forum) or keeps "*".
     */
    private static Map smClusterResource = new HashMap();
    private static Map smSpecifiedClusterResource = new HashMap();
    static {
        // Keys here are written as literals rather than with the constants above, so changing a
        // constant's value needs the same change in both maps and in the star-star set.
        smClusterResource.put("docman_edit","*");
        smClusterResource.put("docman_create","*");
        smClusterResource.put("frs_view","*");
        smClusterResource.put("project_admin","*");
        smClusterResource.put("tracker_edit","*");
        smClusterResource.put("frs_admin","*");
        smClusterResource.put("planning_admin","*");
        smClusterResource.put("taskmgr_edit","*");
        smClusterResource.put("discussion_admin","*");
        smClusterResource.put("taskmgr_admin","*");
        smClusterResource.put("tracker_view","*");
        smClusterResource.put("frs_create","*");
        smClusterResource.put("tracker_create","*");
        smClusterResource.put("scm_fgp","*");
        smClusterResource.put("wiki_admin","*");
        smClusterResource.put("taskmgr_create","*");
        smClusterResource.put("wiki_view","*");
        smClusterResource.put("html_edit","*");
        smClusterResource.put("page_admin","*");
        smClusterResource.put("taskmgr_view","*");
        smClusterResource.put("docman_view","*");
        smClusterResource.put("page_view","*");
        smClusterResource.put("discussion_view","*");
        smClusterResource.put("wiki_create","*");
        smClusterResource.put("scm_view","*");
        smClusterResource.put("tracker_admin","*");
        smClusterResource.put("scm_commit","*");
        smClusterResource.put("discussion_participate","*");
        smClusterResource.put("scm_admin","*");
        smClusterResource.put("docman_admin","*");

        // Example values: the docman, tracker, scm and page clusters other than their admin ones
        // map to folder, frs_view and frs_create map to package, taskmgr create/edit/view map to
        // taskGroup, and discussion_view and discussion_participate map to forum.
        smSpecifiedClusterResource.put("docman_edit","folder");
        smSpecifiedClusterResource.put("docman_create","folder");
        smSpecifiedClusterResource.put("frs_view","package");
        smSpecifiedClusterResource.put("project_admin","*");
        smSpecifiedClusterResource.put("tracker_edit","folder");
        smSpecifiedClusterResource.put("frs_admin","*");
        smSpecifiedClusterResource.put("planning_admin","*");
        smSpecifiedClusterResource.put("taskmgr_edit","taskGroup");
        smSpecifiedClusterResource.put("discussion_admin","*");
        smSpecifiedClusterResource.put("taskmgr_admin","*");
        smSpecifiedClusterResource.put("tracker_view","folder");
        smSpecifiedClusterResource.put("frs_create","package");
        smSpecifiedClusterResource.put("tracker_create","folder");
        smSpecifiedClusterResource.put("scm_fgp","folder");
        smSpecifiedClusterResource.put("wiki_admin","*");
        smSpecifiedClusterResource.put("taskmgr_create","taskGroup");
        smSpecifiedClusterResource.put("wiki_view","*");
        smSpecifiedClusterResource.put("html_edit","folder");
        smSpecifiedClusterResource.put("page_admin","*");
        smSpecifiedClusterResource.put("taskmgr_view","taskGroup");
        smSpecifiedClusterResource.put("docman_view","folder");
        smSpecifiedClusterResource.put("page_view","folder");
        smSpecifiedClusterResource.put("discussion_view","forum");
        smSpecifiedClusterResource.put("wiki_create","*");
        smSpecifiedClusterResource.put("scm_view","folder");
        smSpecifiedClusterResource.put("tracker_admin","*");
        smSpecifiedClusterResource.put("scm_commit","folder");
        smSpecifiedClusterResource.put("discussion_participate","forum");
        smSpecifiedClusterResource.put("scm_admin","*");
        smSpecifiedClusterResource.put("docman_admin","*");
    }

    /**
     * Picks the map by specifiedProxy and returns the stored string. Example: ("tracker_view",
     * true) gives "folder", and ("tracker_view", false) gives "*". A name absent from the maps, or
     * null, gives null, so callers must handle a null result.
     */
    public static String getClusterResource(String cluster, boolean specifiedProxy) {
        if (specifiedProxy) {
            return (String) smSpecifiedClusterResource.get(cluster);
        } else {
            return (String) smClusterResource.get(cluster);
        }
    }

    /**
     * Holds the same twelve names whose smSpecifiedClusterResource value is "*": every cluster
     * ending in _admin, plus wiki_view and wiki_create. The two tables are kept separately, so a
     * new cluster must be added to both if they are to stay in step.
     */
    private static Set smStarStarClusterResource = new HashSet();
    static {
        smStarStarClusterResource.add("wiki_create");
        smStarStarClusterResource.add("planning_admin");
        smStarStarClusterResource.add("project_admin");
        smStarStarClusterResource.add("discussion_admin");
        smStarStarClusterResource.add("taskmgr_admin");
        smStarStarClusterResource.add("wiki_view");
        smStarStarClusterResource.add("tracker_admin");
        smStarStarClusterResource.add("page_admin");
        smStarStarClusterResource.add("scm_admin");
        smStarStarClusterResource.add("frs_admin");
        smStarStarClusterResource.add("docman_admin");
        smStarStarClusterResource.add("wiki_admin");
    }

    /**
     * Exact membership test on that set; unknown names and null return false.
     */
    public static boolean isStarStarCluster(String cluster) {
        return smStarStarClusterResource.contains(cluster);
    }
}
