/*
 * Serves the SCM web service operations: listing repositories and commits, reading commit and
 * repository data, building a checkout command and creating repositories. Every operation first
 * calls checkAndSaveSessionId, then passes getSessionKey() to the getScm() service, after turning
 * string ids into paths or keys. The server objects that come back are converted by the matching
 * marshaler singleton, such as RepositorySoapListMarshaler. Server exceptions are caught and
 * rethrown as SOAP faults: mostly SystemFault, NoSuchObjectFault for not-found cases, and
 * PermissionDeniedFault for RBAC denials where those are caught.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.FilterUtils;
import com.galroto.ce.soap50.webservices.WebService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.DateFilter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.FilterOrCombiner;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.integration.ScmSystemDO;
import com.vasoftware.sf.server.services.scm.CommitDO;
import com.vasoftware.sf.server.services.scm.CommitList;
import com.vasoftware.sf.server.services.scm.CommitListFilter;
import com.vasoftware.sf.server.services.scm.CouldNotCreateRepositoryException;
import com.vasoftware.sf.server.services.scm.NoSuchRepositoryException;
import com.vasoftware.sf.server.services.scm.RepositoryDO;
import com.vasoftware.sf.server.services.scm.RepositoryList;
import com.vasoftware.sf.server.services.scm.ScmLimitationException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.types.CommitType;
import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RepositoryKey;
import com.vasoftware.sf.server.types.RepositoryType;
import com.vasoftware.sf.server.types.ScmAppFolderType;
import com.vasoftware.sf.server.types.ScmApplication;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Implements the SCM Application WS interface.
 * </p>
 * 
 */
public class ScmAppSoap extends WebService implements IScmAppSoap {

  /*
   * (non-Javadoc)
   * 
   * @see com.galroto.ce.soap50.webservices.scm.IScmAppSoap#getRepositoryList(java.lang.String,
   *      java.lang.String)
   */
  public RepositorySoapList getRepositoryList(String sessionId, String projectId)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
      SystemFault {
    // No checkPermission call is made here; the project path goes straight to listRepositories,
    // and an RBACPermissionDeniedException from this block becomes PermissionDeniedFault below.
    try {
      // Authenticate
      checkAndSaveSessionId(sessionId);

      // Unmarshal id
      ProjectPath projectPath = getProjectPath(projectId);

      // Perform operation
      RepositoryList repositoryList = getScm().listRepositories(
          getSessionKey(), projectPath);

      // Marshal result
      return (RepositorySoapList) RepositorySoapListMarshaler.getInstance()
          .rmiToSoap(repositoryList);
    }
    catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    }
    catch (SfSystemException e) {
      // Any other server system error reaches the SOAP client as a SystemFault built from the
      // caught exception.
      throw new SystemFault(e);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.galroto.ce.soap50.webservices.scm.IScmAppSoap#getCommitList(java.lang.String,
   *      java.lang.String,
   *      com.galroto.ce.soap50.types.SoapFilter[])
   */
  public CommitSoapList getCommitList(String sessionId, String repositoryId,
      SoapFilter[] filters) throws InvalidSessionFault, NoSuchObjectFault,
      PermissionDeniedFault, SystemFault, InvalidFilterFault {
    // The session and permission checks run before the filters are parsed, so their faults come
    // ahead of any filter fault.
    try {
      // Authenticate
      checkAndSaveSessionId(sessionId);

      // Unmarshal id
      FolderPath folderPath = getFolderPath(repositoryId, RepositoryType
          .getType());

      // Check permission
      checkPermission(folderPath, RepositoryType.CATEGORY_VIEW.VIEW);

      // Process filters - first, create a lookup table
      FilterAndCombiner filterCombinerAnd = null;
      // A null or empty filter array leaves filterCombinerAnd null, and null is then passed to
      // listCommits. Otherwise the filters are first grouped by name: each name maps to a set of
      // its values, so a repeated name and value pair collapses into one entry.
      if (filters != null && filters.length > 0) {
        HashMap combinedFilters = new HashMap();
        for (int i = 0; i < filters.length; i++) {
          SoapFilter soapFilter = filters[i];

          String name = soapFilter.getName();
          // A filter without a name is rejected at once, before the remaining filters are
          // examined.
          if (name == null) {
            throw new InvalidFilterFault("Invalid filter specification: null");
          }

          String value = soapFilter.getValue();
          // A null value is kept as the empty string rather than dropped, so it still gives a
          // clause for its name.
          if (value == null) {
            value = "";
          }
          // The first time a name appears it gets a new set; later filters with the same name add
          // to that set.
          if (!combinedFilters.containsKey(name)) {
            Set newSet = new HashSet();
            newSet.add(value);
            combinedFilters.put(name, newSet);
          }
          else {
            // Get the existing set of values for this filter and add the value to it
            Set set = (Set) combinedFilters.get(name);
            set.add(value);
            combinedFilters.put(name, set);
          }
        }

        // Start the top-level AND statement
        filterCombinerAnd = new FilterAndCombiner();

        // Iterate through the unique list of filter names supplied
        Iterator uniqueFilterNames = combinedFilters.keySet().iterator();
        // One OR group is built for each distinct name, and the groups are ANDed together. For
        // example, createdBy=a, createdBy=b and createdAfter=d give AND(OR(createdBy=a,
        // createdBy=b), OR(after d)). HashMap iteration decides the order of the groups, and that
        // order is not fixed.
        while (uniqueFilterNames.hasNext()) {
          // Start the OR combiner
          String name = (String) uniqueFilterNames.next();
          FilterOrCombiner filterCombinerOr = new FilterOrCombiner();

          // Iterate through the values for this filter
          Iterator values = ((Set) combinedFilters.get(name)).iterator();
          while (values.hasNext()) {
            String value = (String) values.next();

            // Add the OR filter for this set of values
            if ("createdAfter".equals(name)) {
              // createdAfter and createdBefore both filter on DATE_CREATED, with the value
              // converted by FilterUtils.processDateString.
              filterCombinerOr.add(DateFilter.newAfterFilter(
                CommitListFilter.DATE_CREATED, FilterUtils
                    .processDateString(value)));
            }
            else if ("createdBefore".equals(name)) {
              filterCombinerOr.add(DateFilter.newBeforeFilter(
                CommitListFilter.DATE_CREATED, FilterUtils
                    .processDateString(value)));
            }
            else if ("createdBy".equals(name)) {
              filterCombinerOr.add(StringFilter.newEqualsFilter(CommitListFilter.CREATED_BY, value));
            }
            else {
              // Names are checked only in this second pass, after grouping, so one unknown name
              // fails the whole call even when the other filters are valid.
              throw new InvalidFilterFault("Invalid filter: " + name);
            }
          }

          // Add the top-level AND filter for this filter
          filterCombinerAnd.add(filterCombinerOr);
        }
      }

      // Perform operation
      CommitList commitList = getScm().listCommits(getSessionKey(),
          folderPath, filterCombinerAnd);

      // Marshal result
      CommitSoapList soapCommitList = (CommitSoapList)CommitSoapListMarshaler.getInstance()
          .rmiToSoap(commitList);

      // When no filters were given, listCommits was called with a null filter.
      return soapCommitList;
    }
    catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    }
    catch (SfSystemException e) {
      throw new SystemFault(e);
    }
    catch (SearchQuerySyntaxException e ) {
      // A query syntax error from the commit search is reported as SystemFault, not as
      // InvalidFilterFault.
      throw new SystemFault(e);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.galroto.ce.soap50.webservices.scm.IScmAppSoap#getCommitData(java.lang.String,
   *      java.lang.String)
   */
  public CommitSoapDO getCommitData(String sessionId, String commitId)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
      SystemFault {
    // The commit id is resolved to an item path of CommitType, and view permission on that path is
    // checked before the commit data is fetched.
    try {
      // Authenticate
      checkAndSaveSessionId(sessionId);

      // Unmarshal id
      ItemPath itemPath = getItemPath(commitId, CommitType.getType());

      // Check permission
      checkPermission(itemPath, CommitType.CATEGORY_VIEW.VIEW);

      // Perform operation
      CommitDO commitDO = getScm().getCommitData(getSessionKey(), itemPath);

      // Marshal result
      return (CommitSoapDO) CommitSoapDOMarshaler.getInstance().rmiToSoap(
          commitDO);
    }
    catch (SfSystemException e) {
      // Only SfSystemException is mapped here, and it becomes SystemFault.
      throw new SystemFault(e);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galroto.ce.soap50.webservices.scm.IScmAppSoap#getRepositoryData(java.lang.String,
   *      java.lang.String, java.lang.String)
   */
  public RepositorySoapDO getRepositoryData(String sessionId, String externalSystemId,
      String repositoryDirectory) throws InvalidSessionFault, PermissionDeniedFault,
      SystemFault, NoSuchObjectFault {
    // The repository is looked up by external system key and directory first, and permission is
    // checked after, because the key and project path the check needs come from the fetched
    // RepositoryDO.
    try {
      // Authenticate
      checkAndSaveSessionId(sessionId);

      // Perform operation
      RepositoryDO repositoryDO = getScm().getRepositoryData(getSessionKey(),
          new ExternalSystemKey(externalSystemId), repositoryDirectory);

      // Check permission
      checkPermission(repositoryDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
          repositoryDO.getPath().getProjectPath());

      // Marshal result
      return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance().rmiToSoap(repositoryDO);
    }
    catch (SfSystemException e) {
      throw new SystemFault(e);
    }
    catch (NoSuchRepositoryException e) {
      // A repository missing for that system and directory pair is reported as NoSuchObjectFault.
      throw new NoSuchObjectFault(e);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galroto.ce.soap50.webservices.scm.IScmAppSoap#getRepositoryData(java.lang.String,
   *      java.lang.String)
   */
  public RepositorySoapDO getRepositoryData(String sessionId, String repositoryId)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
    // Same fetch-then-check order as the overload above, but keyed by repository id.
    try {
      // Authenticate
      checkAndSaveSessionId(sessionId);

      // Perform operation
      RepositoryDO repositoryDO = getScm().getRepositoryData(getSessionKey(),
          new RepositoryKey(repositoryId));

      // Check permission
      checkPermission(repositoryDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
          repositoryDO.getPath().getProjectPath());

      // Marshal result
      return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance().rmiToSoap(repositoryDO);
    }
    catch (SfSystemException e) {
      throw new SystemFault(e);
    }
    catch (NoSuchObjectException e) {
      // An unknown repository id arrives as NoSuchObjectException and becomes NoSuchObjectFault.
      throw new NoSuchObjectFault(e);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galroto.ce.soap50.webservices.scm.IScmAppSoap#getRepositoryData2(java.lang.String,
   *      java.lang.String)
   */
  public Repository2SoapDO getRepositoryData2(String sessionId, String repositoryId)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
    // Identical to getRepositoryData(sessionId, repositoryId), except that
    // Repository2SoapDOMarshaler converts the result into a Repository2SoapDO.
    try {
      // Authenticate
      checkAndSaveSessionId(sessionId);

      // Perform operation
      RepositoryDO repositoryDO = getScm().getRepositoryData(getSessionKey(),
          new RepositoryKey(repositoryId));

      // Check permission
      checkPermission(repositoryDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
          repositoryDO.getPath().getProjectPath());

      // Marshal result
      return (Repository2SoapDO) Repository2SoapDOMarshaler.getInstance().rmiToSoap(repositoryDO);
    }
    catch (SfSystemException e) {
      throw new SystemFault(e);
    }
    catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    }
  }

  /**
   * Returns the SCM checkout command.
   *
   * @param sessionId Session ID
   * @param repositoryId Repository ID
   * @param userName user name
   * @return SCM checkout command
   * @throws InvalidSessionFault invalid session specified
   * @throws PermissionDeniedFault insufficient permissions
   * @throws SystemFault system error occurred
   * @throws NoSuchObjectFault repository not found
   */
  public String getSCMCheckoutCommand(String sessionId, String repositoryId, String userName)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
    // Fetches the repository and checks view permission as getRepositoryData does, then asks the
    // repository's external system for the checkout string.
    try {
      // Authenticate
      checkAndSaveSessionId(sessionId);

      // Perform operation
      RepositoryDO repositoryDO = getScm().getRepositoryData(getSessionKey(),
          new RepositoryKey(repositoryId));

      // Check permission
      checkPermission(repositoryDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
          repositoryDO.getPath().getProjectPath());

      // The repository's system id loads the external system it belongs to; the result is typed
      // Object and must be checked before use.
      Object object = getSfMain().getExternalSystemData(getSessionKey(),
          repositoryDO.getSystemId());

      // A null result, or any system that is not an ScmSystemDO, fails the instanceof test; the
      // SfSystemException thrown here is caught below and reaches the client as SystemFault.
      if (!(object instanceof ScmSystemDO)) {
        throw new SfSystemException("External system is not an SCM system!");
      }

      ScmSystemDO targetScmSystemDO = (ScmSystemDO) object;
      // The SCM system builds the command from the caller-supplied user name and the repository
      // path; userName is passed through unchanged.
      String checkoutCommand = targetScmSystemDO.getCheckoutString(
        userName,
        repositoryDO.getRepositoryPath()
      );

      return checkoutCommand;
    }
    catch (SfSystemException e) {
      throw new SystemFault(e);
    }
    catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galroto.ce.soap50.webservices.scm.IScmAppSoap#createRepository2
   */
  public Repository2SoapDO createRepository2(String sessionId, String projectId,
      String externalSystemId, String repositoryDirectory, String title,
      String description, boolean idRequiredOnCommit, boolean hideMonitoringDetails,
      String comment)  throws InvalidSessionFault,
      PermissionDeniedFault, SystemFault, NoSuchObjectFault {
    // The CREATE_REPOSITORY right is checked on the project's SCM application folder, because the
    // new repository does not yet exist to check against.
    try {
      // Authenticate
      checkAndSaveSessionId(sessionId);

      // Unmarshal id
      ProjectPath projectPath = getProjectPath(projectId);

      // Check permission
      checkPermission(ScmApplication.getApplicationFolder(projectPath),
          ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY);

      // Perform operation
      RepositoryDO repositoryDO = getScm().createRepository(getSessionKey(), projectPath,
          repositoryDirectory, title, description, idRequiredOnCommit,
          new ExternalSystemKey(externalSystemId), comment, hideMonitoringDetails);

      // Marshal result
      return (Repository2SoapDO) Repository2SoapDOMarshaler.getInstance().rmiToSoap(repositoryDO);
    }
    catch (InvalidNameException e) {
        // Name, limit, duplicate, creation and system errors all become SystemFault; only
        // NoSuchObjectException maps to NoSuchObjectFault.
        throw new SystemFault(e);
    }
    catch (ScmLimitationException e ) {
      throw new SystemFault(e);
    } catch (ObjectAlreadyExistsException e) {
      throw new SystemFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    }
    catch (CouldNotCreateRepositoryException e) {
      throw new SystemFault(e);
    }
  }

  /*
   * @see com.galroto.ce.soap50.webservices.scm.IScmAppSoap#createRepository
   */
  public RepositorySoapDO createRepository(String sessionId, String projectId,
      String externalSystemId, String repositoryDirectory, String title,
      String description, boolean idRequiredOnCommit, String comment)  throws InvalidSessionFault,
      PermissionDeniedFault, SystemFault, NoSuchObjectFault {
    // Same steps as createRepository2, except that false is passed for hideMonitoringDetails and
    // the result is converted to a RepositorySoapDO.
    try {
      // Authenticate
      checkAndSaveSessionId(sessionId);

      // Unmarshal id
      ProjectPath projectPath = getProjectPath(projectId);

      // Check permission
      checkPermission(ScmApplication.getApplicationFolder(projectPath),
          ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY);

      // Perform operation
      RepositoryDO repositoryDO = getScm().createRepository(getSessionKey(), projectPath,
          repositoryDirectory, title, description, idRequiredOnCommit,
          new ExternalSystemKey(externalSystemId), comment, false);

      // Marshal result
      return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance().rmiToSoap(repositoryDO);
    }
    catch (InvalidNameException e) {
        throw new SystemFault(e);
    }
    catch (ScmLimitationException e ) {
      throw new SystemFault(e);
    } catch (ObjectAlreadyExistsException e) {
      throw new SystemFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (NoSuchObjectException e) {
      // As in createRepository2, only a missing object maps to NoSuchObjectFault; every other
      // caught error becomes SystemFault.
      throw new NoSuchObjectFault(e);
    }
    catch (CouldNotCreateRepositoryException e) {
      throw new SystemFault(e);
    }
  }
}
