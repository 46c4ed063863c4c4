/*
 * Stand-in for the core server (not part of this project): the Scm API, over the
 * in-memory store. A repository is a folder of the project's SCM application, kept with
 * its SCM server (an external system) and its path there; it is named after that path,
 * and one path of a server is one repository. Commits are the items of a repository:
 * the SCM servers are not here, so what they report is recorded in the store as such.
 */
package com.vasoftware.sf.server.api.scm;

import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.DateFilter;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.FilterOrCombiner;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.integration.ScmSystemDO;
import com.vasoftware.sf.server.services.scm.CommitDO;
import com.vasoftware.sf.server.services.scm.CommitList;
import com.vasoftware.sf.server.services.scm.CommitListFilter;
import com.vasoftware.sf.server.services.scm.CommitRow;
import com.vasoftware.sf.server.services.scm.CouldNotCreateRepositoryException;
import com.vasoftware.sf.server.services.scm.NoSuchRepositoryException;
import com.vasoftware.sf.server.services.scm.RepositoryDO;
import com.vasoftware.sf.server.services.scm.RepositoryList;
import com.vasoftware.sf.server.services.scm.RepositoryRow;
import com.vasoftware.sf.server.services.scm.ScmLimitationException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.types.CommitType;
import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RepositoryKey;
import com.vasoftware.sf.server.types.RepositoryType;
import com.vasoftware.sf.server.types.ScmApplication;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class Scm {
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    private ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    /**
     * Lets a super user act anywhere and a member in the project.
     */
    private void checkRight(UserSessionKey sessionKey, ProjectPath projectPath)
        throws RBACPermissionDeniedException {
        getStore().checkRight(sessionKey, projectPath);
    }

    /**
     * Returns the repository of the path on the system, or null.
     */
    private RepositoryDO findRepository(ExternalSystemKey systemId, String repositoryPath) {
        List repositories = getStore().list(RepositoryType.getType(), null, false);
        for (Iterator it = repositories.iterator(); it.hasNext();) {
            RepositoryDO repository = (RepositoryDO) it.next();
            if (repository.getSystemId().equals(systemId)
                    && repository.getRepositoryPath().equals(repositoryPath)) {
                return repository;
            }
        }
        return null;
    }

    /**
     * Creates the repository of the path on the SCM server of the system, in the project's
     * SCM application.
     */
    public RepositoryDO createRepository(UserSessionKey sessionKey, ProjectPath projectPath,
                                         String repositoryPath, String title, String description,
                                         boolean idRequiredOnCommit, ExternalSystemKey systemId,
                                         String comment, boolean hideMonitoringDetails)
        throws InvalidNameException, ScmLimitationException, ObjectAlreadyExistsException,
        NoSuchObjectException, CouldNotCreateRepositoryException {
        ObjectStore store = getStore();
        ScmSystemDO system = (ScmSystemDO) store.get(systemId, ScmSystemDO.class);
        String name = SfNameHandler.convertToValidSfName(repositoryPath);
        if (name == null) {
            throw new InvalidNameException(repositoryPath);
        }
        if (findRepository(systemId, repositoryPath) != null) {
            throw new ObjectAlreadyExistsException(repositoryPath);
        }
        RepositoryDO repository = new RepositoryDO();
        repository.setPath(new FolderPath(ScmApplication.getApplicationFolder(projectPath), name));
        repository.setProjectId((ProjectKey) store.getKey(projectPath));
        repository.setTitle(title);
        repository.setDescription(description);
        repository.setIdRequiredOnCommit(idRequiredOnCommit);
        repository.setHideMonitoringDetails(hideMonitoringDetails);
        repository.setSystemId((ExternalSystemKey) system.getId());
        repository.setSystemTitle(system.getTitle());
        repository.setScmAdapterName(system.getAdapterName());
        repository.setRepositoryPath(repositoryPath);
        store.add(repository, repository.getPath(), store.getSessionUser(sessionKey));
        return repository;
    }

    public RepositoryDO getRepositoryData(UserSessionKey sessionKey, RepositoryKey repositoryId)
        throws NoSuchObjectException {
        return (RepositoryDO) getStore().get(repositoryId, RepositoryDO.class);
    }

    /**
     * Returns the repository of the path on the system.
     */
    public RepositoryDO getRepositoryData(UserSessionKey sessionKey, ExternalSystemKey systemId,
                                          String repositoryPath)
        throws NoSuchRepositoryException {
        RepositoryDO repository = findRepository(systemId, repositoryPath);
        if (repository == null) {
            throw new NoSuchRepositoryException(systemId + ": " + repositoryPath);
        }
        return repository;
    }

    /**
     * Lists the repositories of the project, each with its commits of the last seven days.
     */
    public RepositoryList listRepositories(UserSessionKey sessionKey, ProjectPath projectPath)
        throws RBACPermissionDeniedException {
        checkRight(sessionKey, projectPath);
        Date weekAgo = new Date(System.currentTimeMillis() - WEEK);
        RepositoryList result = new RepositoryList();
        List repositories = getStore().list(RepositoryType.getType(),
                ScmApplication.getApplicationFolder(projectPath), false);
        for (Iterator it = repositories.iterator(); it.hasNext();) {
            RepositoryDO repository = (RepositoryDO) it.next();
            int commitsThisWeek = 0;
            List commits = getStore().list(CommitType.getType(), repository.getPath(), false);
            for (Iterator commitIt = commits.iterator(); commitIt.hasNext();) {
                if (((CommitDO) commitIt.next()).getCreatedDate().after(weekAgo)) {
                    commitsThisWeek++;
                }
            }
            result.add(new RepositoryRow(repository, commitsThisWeek));
        }
        return result;
    }

    /**
     * Lists the commits of the repository that pass the filter (all where it is null).
     */
    public CommitList listCommits(UserSessionKey sessionKey, FolderPath repositoryPath, Filter filter)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        ProjectPath projectPath = repositoryPath.getProjectPath();
        checkRight(sessionKey, projectPath);
        ProjectDO project;
        try {
            project = (ProjectDO) getStore().get(getStore().getKey(projectPath), ProjectDO.class);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        CommitList result = new CommitList();
        List commits = getStore().list(CommitType.getType(), repositoryPath, false);
        for (Iterator it = commits.iterator(); it.hasNext();) {
            CommitDO commit = (CommitDO) it.next();
            if (filter == null || matches(filter, commit)) {
                result.add(new CommitRow(commit, project.getTitle()));
            }
        }
        return result;
    }

    /**
     * Tells whether the commit passes the filter: all of an and, one of an or, a date
     * after or before its creation date, or its creator's name.
     */
    private boolean matches(Filter filter, CommitDO commit) throws SearchQuerySyntaxException {
        if (filter instanceof FilterAndCombiner) {
            for (Iterator it = ((FilterAndCombiner) filter).getFilters().iterator(); it.hasNext();) {
                if (!matches((Filter) it.next(), commit)) {
                    return false;
                }
            }
            return true;
        }
        if (filter instanceof FilterOrCombiner) {
            for (Iterator it = ((FilterOrCombiner) filter).getFilters().iterator(); it.hasNext();) {
                if (matches((Filter) it.next(), commit)) {
                    return true;
                }
            }
            return false;
        }
        if (filter instanceof DateFilter
                && CommitListFilter.DATE_CREATED.equals(((DateFilter) filter).getName())) {
            DateFilter dateFilter = (DateFilter) filter;
            return DateFilter.AFTER.equals(dateFilter.getOperator())
                    ? commit.getCreatedDate().after(dateFilter.getValue())
                    : commit.getCreatedDate().before(dateFilter.getValue());
        }
        if (filter instanceof StringFilter
                && CommitListFilter.CREATED_BY.equals(((StringFilter) filter).getName())) {
            return ((StringFilter) filter).getValue().equals(commit.getCreatedBy());
        }
        throw new SearchQuerySyntaxException("Commits cannot be filtered by " + filter);
    }

    public CommitDO getCommitData(UserSessionKey sessionKey, ItemPath commitPath) {
        try {
            return (CommitDO) getStore().get(getStore().getKey(commitPath), CommitDO.class);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }
}
