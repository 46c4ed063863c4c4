/*
 * Client contract of the categorization SOAP service. Every operation takes the session token as
 * its first argument and reports failures as RemoteException. Operations return category DTOs,
 * category lists, project lists or nothing.
 */
package com.galroto.ce.soap50.webservices.categorization;

import com.galroto.ce.soap50.webservices.cemain.ProjectSoapList;

import java.rmi.RemoteException;

/**
 * SOAP interface to the Categorization service
 */
public interface ICategorizationAppSoap {

    public boolean isCategorizationEnabled(String sessionId) throws RemoteException;

    public CategorySoapDO createCategory(String sessionId, String parentId, String title, String description)
        throws RemoteException;

    public CategorySoapDO getCategoryData(String sessionId, String categoryId) throws RemoteException;

    public CategorySoapDO getRootCategoryData(String sessionId) throws RemoteException;

    /**
     * This takes a whole CategorySoapDO rather than single fields, so the stub must register the
     * category type mappings before it sends the call.
     */
    public void setCategoryData(String sessionId, CategorySoapDO data) throws RemoteException;

    public void deleteCategory(String sessionId, String categoryId) throws RemoteException;

    public CategorySoapList getAllCategories(String sessionId) throws RemoteException;

    public CategorySoapList getSubcategories(String sessionId, String categoryId, boolean recursive)
        throws RemoteException;

    /**
     * There is no return value; the only sign of failure is a RemoteException.
     */
    public void moveCategory(String sessionId, String categoryId, String dstCategoryId) throws RemoteException;

    public void addProjectToCategory(String sessionId, String projectId, String categoryId) throws RemoteException;

    public void removeProjectFromCategory(String sessionId, String projectId, String categoryId)
        throws RemoteException;

    public CategorySoapList getProjectCategories(String sessionId, String projectId) throws RemoteException;

    /**
     * This returns projects rather than categories, so the stub registers the project list
     * mappings on this call instead of the category ones.
     */
    public ProjectSoapList getCategoryProjects(String sessionId, String categoryId, boolean includeSubcategories)
        throws RemoteException;

    public ProjectSoapList getUncategorizedProjects(String sessionId) throws RemoteException;
}
