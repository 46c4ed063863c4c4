/*
 * Stand-in for the core server (not part of this project): project templates. A template
 * is a project of its own, kept under "templates.<id>" and listed apart from the
 * projects; a project made from a template is a new project like any other.
 */
package com.vasoftware.sf.server.api.template;

import com.vasoftware.sf.common.BadParameterException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.application.ApplicationTemplatingException;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.core.ProjectStatus;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Iterator;

public class Template {
    public static final String TEMPLATE_PATH_PREFIX = "templates.";

    private SfMain getSfMain() {
        return (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
    }

    private static boolean isTemplate(ProjectDO project) {
        return project.getPath().getPathString().startsWith(TEMPLATE_PATH_PREFIX);
    }

    /**
     * Makes a template from the project, or replaces the template of the given id.
     */
    public ProjectDO createOrReplaceProjectTemplate(UserSessionKey sessionKey, ProjectKey projectId,
                                                    String title, String description,
                                                    String[] contentChoices, String templateId,
                                                    boolean includeMembers)
        throws RBACPermissionDeniedException, ObjectAlreadyExistsException,
        ApplicationTemplatingException, NoSuchObjectException {
        ProjectDO source = getSfMain().getProjectData(sessionKey, projectId);
        if (isTemplate(source)) {
            throw new ApplicationTemplatingException("A template cannot be made from a template");
        }
        ObjectStore store = ObjectStore.getStore();
        if (templateId != null && templateId.length() != 0) {
            ProjectDO template = getSfMain().getProjectData(sessionKey, new ProjectKey(templateId));
            if (!isTemplate(template)) {
                throw new NoSuchObjectException(templateId);
            }
            template.setTitle(title);
            template.setDescription(description);
            store.update(template, store.getSessionUser(sessionKey));
            return template;
        }
        // contentChoices and includeMembers are ignored: the new template is an empty project,
        // unlike the core server, which copies the chosen content of the source project.
        ProjectDO template = new ProjectDO();
        template.setTitle(title);
        template.setDescription(description);
        template.setStatus(ProjectStatus.ACTIVE.getValue());
        template.setPath(new ProjectPath(TEMPLATE_PATH_PREFIX
                + source.getPath().getPathString().replaceFirst("^projects\\.", "")));
        store.add(template, template.getPath(), store.getSessionUser(sessionKey));
        return template;
    }

    /**
     * The template is only checked to exist and be a template; the new project gets none of its
     * content, unlike the core server, which fills a project made from a template with that
     * template's content.
     */
    public ProjectDO createProjectFromTemplate(UserSessionKey sessionKey, ProjectKey templateId,
                                               String name, String title, String description)
        throws RBACPermissionDeniedException, ObjectAlreadyExistsException,
        ApplicationTemplatingException, InvalidNameException {
        try {
            if (!isTemplate(getSfMain().getProjectData(sessionKey, templateId))) {
                throw new ApplicationTemplatingException("Not a template: " + templateId.getGuid());
            }
        }
        catch (NoSuchObjectException e) {
            throw new ApplicationTemplatingException("No such template: " + templateId.getGuid());
        }
        try {
            return getSfMain().createProject(sessionKey, name, title, description);
        }
        catch (BadParameterException e) {
            throw new InvalidNameException(e.getMessage());
        }
    }

    /**
     * Lists the templates whose status the filter names.
     */
    public ProjectList listTemplates(UserSessionKey sessionKey, Filter filter)
        throws SearchQuerySyntaxException {
        ProjectList result = new ProjectList();
        for (Iterator it = ObjectStore.getStore().list(
                ProjectType.getType(), null, false).iterator(); it.hasNext();) {
            ProjectDO project = (ProjectDO) it.next();
            if (isTemplate(project) && (filter == null || ((StringFilter) filter).getValue().equals(project.getStatus()))) {
                result.add(new ProjectRow(project));
            }
        }
        return result;
    }
}
