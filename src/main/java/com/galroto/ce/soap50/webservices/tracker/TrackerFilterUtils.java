/*
 * Turns a list of SOAP name/value filters into one server-side artifact Filter. Values are first
 * grouped by filter name. Each name then becomes an OR of its values, and all names are joined by
 * AND, so [status=Open, status=Closed, priority=1] yields (status=Open OR status=Closed) AND
 * (priority=1). A name is either a fixed built-in artifact property or, when tracker fields are
 * supplied, the name of one of those fields, resolved through its member name. An unknown name, an
 * unparseable date or an unmatched multiselect value raises InvalidFilterFault.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.vasoftware.sf.common.filter.ArtifactMultiselectFilter;
import com.vasoftware.sf.common.filter.BooleanFilter;
import com.vasoftware.sf.common.filter.BooleanFilterable;
import com.vasoftware.sf.common.filter.DateFilter;
import com.vasoftware.sf.common.filter.FieldValueFilter;
import com.vasoftware.sf.common.filter.FieldValueFilterable;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.FilterOrCombiner;
import com.vasoftware.sf.common.filter.FilterableCollection;
import com.vasoftware.sf.common.filter.MultiselectFilterable;
import com.vasoftware.sf.common.filter.NoSuchFilterException;
import com.vasoftware.sf.common.filter.NumericFilter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.common.filter.StringFilterable;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedListFilter;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailListFilter;
import com.vasoftware.sf.server.services.tracker.ArtifactListFilter;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TrackerFilterUtils {
    /**
     * Supports built-in names only, because without tracker fields any custom field name falls
     * through to the unknown-name branch and is rejected.
     */
    public static Filter marshalFilters(SoapFilter[] soapFilters)
            throws InvalidFilterFault {
        return marshalFilters(soapFilters, null);
    }

    public static Filter marshalFilters(SoapFilter[] soapFilters,
            FieldDO[] trackerFields) throws InvalidFilterFault {
        // Returns null, not an empty combiner, when there is nothing to filter on.
        if (soapFilters == null || soapFilters.length == 0) {
            return null;
        }

        // Keyed by field display name, which is what SOAP filters carry; if two fields share a
        // name, the later one in the array wins.
        Map fieldMemberNameMap = new HashMap();
        if (trackerFields != null) {
            for (int i = 0; i < trackerFields.length; i++) {
                FieldDO fieldData = trackerFields[i];
                fieldMemberNameMap.put(fieldData.getName(), fieldData);
            }
        }

        // combine filter map
        HashMap combinedFilters = new HashMap();
        // Each name maps to a HashSet of its values, so repeated name/value pairs collapse into
        // one, and values, like names later, come out in hash order rather than input order.
        for (int i = 0; i < soapFilters.length; i++) {
            SoapFilter soapFilter = soapFilters[i];

            // verify filter
            String name = soapFilter.getName();
            // A null name is rejected before any filter is built, so one bad entry fails the whole
            // call.
            if (name == null) {
                throw new InvalidFilterFault(
                        "Invalid filter specification: null");
            }
            String value = soapFilter.getValue();
            // A missing value is treated as the empty string, which the numeric and date branches
            // below cannot parse.
            if (value == null) {
                value = "";
            }
            if (!combinedFilters.containsKey(name)) {
                Set newSet = new HashSet();
                newSet.add(value);
                combinedFilters.put(name, newSet);
            } else {
                Set set = (Set) combinedFilters.get(name);
                set.add(value);
                combinedFilters.put(name, set);
            }
        }

        // build filters
        FilterAndCombiner artifactFilterAnd = new FilterAndCombiner();
        // Each distinct name yields one OR combiner that is added to the outer AND, so more values
        // for one name widen the match while more names narrow it.
        Iterator uniqueFilterNames = combinedFilters.keySet().iterator();

        while (uniqueFilterNames.hasNext()) {
            String name = (String) uniqueFilterNames.next();
            FilterOrCombiner artifactFilter = new FilterOrCombiner();
            Iterator values = ((Set) combinedFilters.get(name)).iterator();

            while (values.hasNext()) {
                String value = (String) values.next();
                // Fixed names are matched case-sensitively and are checked before the tracker
                // fields, so a custom field whose name equals one of them never reaches the custom
                // branch.
                if ("statusClass".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactListFilter.STATUS_CLASS, value));
                } else if ("status".equals(name)) {
                    // For status, category, customer and group the equality filter is applied to
                    // the string form given by getStringFilterable, so the value is compared as
                    // text.
                    FieldValueFilterable statusFilter = ArtifactListFilter.STATUS;
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            statusFilter.getStringFilterable(), value));
                } else if ("autosumming".equals(name)) {
                    BooleanFilterable autosummingFilter = ArtifactListFilter.AUTOSUMMING;
                    // Boolean.valueOf yields true only for "true" in any letter case; every other
                    // value, including the empty string, filters on false.
                    Boolean autosumming = Boolean.valueOf(value);
                    artifactFilter.add(BooleanFilter.newEqualsFilter(
                            autosummingFilter, autosumming));
                } else if ("assignedTo".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactListFilter.ASSIGNED_TO_USERNAME, value));
                } else if ("submittedBy".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactListFilter.SUBMITTED_BY_USERNAME, value));
                } else if ("category".equals(name)) {
                    FieldValueFilterable categoryFilter = ArtifactListFilter.CATEGORY;
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            categoryFilter.getStringFilterable(), value));
                } else if ("priority".equals(name)) {
                    // The value must be decimal integer text, or Integer.valueOf throws
                    // NumberFormatException, which is not turned into InvalidFilterFault here and
                    // reaches the caller; the same holds for the three effort names below.
                    Integer priority = Integer.valueOf(value);
                    artifactFilter.add(NumericFilter.newEqualFilter(
                            ArtifactListFilter.PRIORITY, priority));
                } else if ("remainingEffort".equals(name)) {
                    Integer remainingEffort = Integer.valueOf(value);
                    artifactFilter.add(NumericFilter.newEqualFilter(
                            ArtifactListFilter.REMAINING_EFFORT,
                            remainingEffort));
                } else if ("actualEffort".equals(name)) {
                    Integer actualEffort = Integer.valueOf(value);
                    artifactFilter.add(NumericFilter.newEqualFilter(
                            ArtifactListFilter.ACTUAL_EFFORT, actualEffort));
                } else if ("estimatedEffort".equals(name)) {
                    Integer estimatedEffort = Integer.valueOf(value);
                    artifactFilter.add(NumericFilter.newEqualFilter(
                            ArtifactListFilter.ESTIMATED_EFFORT,
                            estimatedEffort));
                } else if ("modifiedBefore".equals(name)) {
                    try {
                        // All four date names parse with the shared SoapFilter.DATE_FORMAT;
                        // modified names compare against the last modified date and submitted
                        // names against the submitted date, with Before and After picking the
                        // direction.
                        Date filterDate = SoapFilter.DATE_FORMAT.parse(value);
                        artifactFilter.add(DateFilter.newBeforeFilter(
                                ArtifactListFilter.LAST_MODIFIED_DATE,
                                filterDate));
                    } catch (ParseException e) {
                        // A ParseException is reported as InvalidFilterFault, the same fault type
                        // the caller gets for an unknown name.
                        throw new InvalidFilterFault(
                                "Unsupported format for soap date filter");
                    }
                } else if ("modifiedAfter".equals(name)) {
                    try {
                        Date filterDate = SoapFilter.DATE_FORMAT.parse(value);
                        artifactFilter.add(DateFilter.newAfterFilter(
                                ArtifactListFilter.LAST_MODIFIED_DATE,
                                filterDate));
                    } catch (ParseException e) {
                        throw new InvalidFilterFault(
                                "Unsupported format for soap date filter");
                    }
                } else if ("submittedBefore".equals(name)) {
                    try {
                        Date filterDate = SoapFilter.DATE_FORMAT.parse(value);
                        artifactFilter.add(DateFilter.newBeforeFilter(
                                ArtifactListFilter.SUBMITTED_DATE, filterDate));
                    } catch (ParseException e) {
                        throw new InvalidFilterFault(
                                "Unsupported format for soap date filter");
                    }
                } else if ("submittedAfter".equals(name)) {
                    try {
                        Date filterDate = SoapFilter.DATE_FORMAT.parse(value);
                        artifactFilter.add(DateFilter.newAfterFilter(
                                ArtifactListFilter.SUBMITTED_DATE, filterDate));
                    } catch (ParseException e) {
                        throw new InvalidFilterFault(
                                "Unsupported format for soap date filter");
                    }
                } else if ("customer".equals(name)) {
                    FieldValueFilterable customerFilter = ArtifactListFilter.CUSTOMER;
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            customerFilter.getStringFilterable(), value));
                } else if ("group".equals(name)) {
                    FieldValueFilterable groupFilter = ArtifactListFilter.ARTIFACT_GROUP;
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            groupFilter.getStringFilterable(), value));
                } else if ("title".equals(name)) {
                    // title is the only built-in name matched with a contains filter rather than
                    // equality.
                    artifactFilter.add(StringFilter.newContainsFilter(
                            ArtifactListFilter.TITLE, value));
                } else if ("resolvedInReleaseTitle".equals(name)) {
                    // This name and the next two use filterables from ArtifactDetailListFilter
                    // rather than ArtifactListFilter.
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactDetailListFilter.RESOLVED_IN_RELEASE_TITLE,
                            value));
                } else if ("reportedInReleaseTitle".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactDetailListFilter.REPORTED_IN_RELEASE_TITLE,
                            value));
                } else if ("planningFolderId".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactDetailListFilter.PLANNING_FOLDER_ID, value));
                } else if (fieldMemberNameMap != null
                        && fieldMemberNameMap.get(name) != null) {
                    // This code is to handle custom field filters
                    try {
                        // Get the field
                        FilterableCollection artifactFilterables = new ArtifactDetailArrangedListFilter();
                        // A fresh ArtifactDetailArrangedListFilter is created for each value and
                        // used only to look up filterables by member name; the FieldDO is the one
                        // registered under this display name.
                        FieldDO fieldDO = (FieldDO) fieldMemberNameMap
                                .get(name);
                        // The member name picks the branch: "multiselect" for multiselect fields,
                        // a name starting with "fv" for field-value columns, and anything else for
                        // plain string columns.
                        String memberName = fieldDO.getMemberName();
                        if (memberName == null) {
                            throw new InvalidFilterFault(
                                    "Invalid filter specification: could not get member name for field: "
                                            + name);
                        } else if (memberName.equals("multiselect")) {
                            // Every multiselect field is looked up under the one filterable named
                            // "multiselect"; the specific field is told apart only by the value id
                            // passed to the filter.
                            MultiselectFilterable multiselectFilterable = artifactFilterables
                                    .getMultiselectFilterable("multiselect");

                            // value is the text of a field value; look up
                            // the id of the matching field value of this field
                            String fieldValueId = null;
                            FieldValueDO fieldValues[] = fieldDO
                                    .getFieldValues();
                            // The loop does not stop at a match, so if several values of the field
                            // have the same text, the id of the last one is used.
                            for (int j = 0; j < fieldValues.length; j++) {
                                FieldValueDO fieldValue = fieldValues[j];
                                if (fieldValue.getValue().equals(value)) {
                                    fieldValueId = fieldValue.getId().getGuid();
                                }
                            }

                            // Text that matches none of the field's values is rejected.
                            if (fieldValueId == null) {
                                throw new InvalidFilterFault(
                                        "Invalid filter specification: invalid filter value: "
                                                + value);
                            }

                            Filter searchFilter = ArtifactMultiselectFilter
                                    .newInFilter(multiselectFilterable,
                                            new String[] { fieldValueId });
                            // This filter goes straight into the outer AND combiner, not into this
                            // name's OR combiner, so two values for one multiselect field must
                            // both match, and the OR combiner gets nothing from this branch.
                            artifactFilterAnd.add(searchFilter);

                        } else if (memberName.startsWith("fv")) {
                            FieldValueFilterable fieldValueFilterable = artifactFilterables
                                    .getFieldValueFilterable(memberName);
                            // For fv columns the raw value text is passed as the single entry of
                            // an IN filter, without the text-to-id lookup done for multiselect
                            // fields.
                            Filter searchFilter = FieldValueFilter.newInFilter(
                                    fieldValueFilterable,
                                    new String[] { value });
                            artifactFilter.add(searchFilter);

                        } else {
                            // Any other member name is treated as a string column compared by
                            // equality.
                            StringFilterable stringFilteragle = artifactFilterables
                                    .getStringFilterable(memberName);
                            Filter searchFilter = StringFilter
                                    .newEqualsFilter(stringFilteragle, value);
                            artifactFilter.add(searchFilter);
                        }

                    } catch (NoSuchFilterException e) {
                        // A NoSuchFilterException from any lookup by member name becomes
                        // InvalidFilterFault naming the filter.
                        throw new InvalidFilterFault(
                                "Invalid filter specification: " + name);
                    }
                } else {
                    // A name that is neither built in nor a supplied tracker field is rejected.
                    throw new InvalidFilterFault(
                            "Invalid filter specification: " + name);
                }
            }
            // Added once per name after all its values are processed, even when only multiselect
            // values fed the outer combiner directly.
            artifactFilterAnd.add(artifactFilter);
        }

        // The AND combiner is returned even for a single name, then wrapping one OR combiner.
        return artifactFilterAnd;
    }
}
