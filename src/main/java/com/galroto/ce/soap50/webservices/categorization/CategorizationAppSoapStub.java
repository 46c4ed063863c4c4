package com.galroto.ce.soap50.webservices.categorization;

import com.galroto.ce.soap50.webservices.ClientSoapStub;
import com.galroto.ce.soap50.webservices.cemain.ProjectSoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * SOAP client stub for the Categorization service
 */
public class CategorizationAppSoapStub extends ClientSoapStub
  implements ICategorizationAppSoap
{
  public CategorizationAppSoapStub (String soapServerUrl)
  {
    super(soapServerUrl);
  }

  /**
   * Query if categorization is enabled
   *
   * @param sessionId
   * @return boolean flag: true if enabled - otherwise false
   */
  public boolean isCategorizationEnabled(String sessionId) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("isCategorizationEnabled");
    Object resultObj = call.invoke(paramList.toArray());
    return ((Boolean) resultObj).booleanValue();
  }

  /**
   * Create a new category
   *
   * @param sessionId       Session token
   * @param parentId        Id of parent category
   * @param title           Title of the category
   * @param description     Longer description of the category
   * @return CategorySoapDO DTO containing the actually stored item
   */
  public CategorySoapDO createCategory(String sessionId, String parentId, String title, String description) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(parentId == null ? parentId : parentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(title == null ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(description == null ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("createCategory");
    CategorySoapDO.registerTypeMappings(call);
    Object resultObj = call.invoke(paramList.toArray());
    return (CategorySoapDO) resultObj;
  }

  /**
   * Load the data for a category
   *
   * @param sessionId    Session token
   * @param categoryId   Id of the category
   * @return CategorySoapDO   DTO containing the data for the category
   */
  public CategorySoapDO getCategoryData(String sessionId, String categoryId) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(categoryId == null ? categoryId : categoryId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("getCategoryData");
    CategorySoapDO.registerTypeMappings(call);
    Object resultObj = call.invoke(paramList.toArray());
    return (CategorySoapDO) resultObj;
  }

  /**
   * Load the data for the root category
   *
   * @param sessionId    Session token
   * @return CategorySoapDO   DTO containing the data for the category
   */
  public CategorySoapDO getRootCategoryData(String sessionId) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("getRootCategoryData");
    CategorySoapDO.registerTypeMappings(call);
    Object resultObj = call.invoke(paramList.toArray());
    return (CategorySoapDO) resultObj;
  }

  /**
   * Set the category data
   *
   * @param sessionId   Session token
   * @param data        DTO containing the data to store
   */
  public void setCategoryData(String sessionId, CategorySoapDO data) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(data);
    
    Call call = getServiceCall("setCategoryData");
    CategorySoapDO.registerTypeMappings(call);
    call.invoke(paramList.toArray());
  }

  /**
   * Delete a category
   *
   * @param sessionId     Session token
   * @param categoryId    Id of the category to delete
   */
  public void deleteCategory(String sessionId, String categoryId) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(categoryId == null ? categoryId : categoryId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("deleteCategory");
    call.invoke(paramList.toArray());
  }

  /**
   * Get a list of all the categories.
   * @param sessionId Session token
   * @return CategorySoapList DTO containing all categories
   */
  public CategorySoapList getAllCategories(String sessionId) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("getAllCategories");
    CategorySoapList.registerTypeMappings(call);
    Object resultObj = call.invoke(paramList.toArray());
    return (CategorySoapList) resultObj;
  }

  /**
   * Gets a list of all the subcategories of a category
   *
   * @param sessionId       Session token
   * @param categoryId      Id of the category
   * @param recursive       If true, retrieve the entire subcategory tree recursively
   * @return CategorySoapList  List of subcategories
   */
  public CategorySoapList getSubcategories(String sessionId, String categoryId, boolean recursive) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(categoryId == null ? categoryId : categoryId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(Boolean.valueOf(recursive));
    
    Call call = getServiceCall("getSubcategories");
    CategorySoapList.registerTypeMappings(call);
    Object resultObj = call.invoke(paramList.toArray());
    return (CategorySoapList) resultObj;
  }

  /**
   * Move a category as a subcategory of a target category
   *
   * @param sessionId          Session token
   * @param categoryId         Id of the category to move
   * @param dstCategoryId      Id of the new parent category
   */
  public void moveCategory(String sessionId, String categoryId, String dstCategoryId) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(categoryId == null ? categoryId : categoryId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(dstCategoryId == null ? dstCategoryId : dstCategoryId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("moveCategory");
    call.invoke(paramList.toArray());
  }

  /**
   * Add an existing project to a category
   *
   * @param sessionId     Session token
   * @param projectId     Id of the project to add
   * @param categoryId    Id of the category
   */
  public void addProjectToCategory(String sessionId, String projectId, String categoryId) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(categoryId == null ? categoryId : categoryId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("addProjectToCategory");
    call.invoke(paramList.toArray());
  }

  /**
   * Removes a project from a category.
   *
   * @param sessionId          Session token
   * @param projectId          Id of the project to remove from the category
   * @param categoryId         Id of the category
   */
  public void removeProjectFromCategory(String sessionId, String projectId, String categoryId) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(categoryId == null ? categoryId : categoryId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("removeProjectFromCategory");
    call.invoke(paramList.toArray());
  }

   /**
    * Get a list of all the categories of a project
    * @param sessionId    Session token
    * @param projectId    Id of the project
    * @return CategorySoapList List of all the categories a project is assigned to.
    */
  public CategorySoapList getProjectCategories(String sessionId, String projectId) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("getProjectCategories");
    CategorySoapList.registerTypeMappings(call);
    Object resultObj = call.invoke(paramList.toArray());
    return (CategorySoapList) resultObj;
  }

  /**
   * Get a list of all the projects which are assigned to a category
   * @param sessionId Session token
   * @param categoryId Id of the category to get the projects for
   * @param includeSubcategories   If true, also returns the results from subcategories
   * @return ProjectSoapList  List of all projects which are assigned to the category
   */
  public ProjectSoapList getCategoryProjects(String sessionId, String categoryId, boolean includeSubcategories) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(categoryId == null ? categoryId : categoryId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(Boolean.valueOf(includeSubcategories));
    
    Call call = getServiceCall("getCategoryProjects");
    ProjectSoapList.registerTypeMappings(call);
    Object resultObj = call.invoke(paramList.toArray());
    return (ProjectSoapList) resultObj;
  }

  /**
   * Get a list of all the uncategorized projects.
   * @param sessionId Session token
   * @return List of all projects which are not assigned to any category
   */
  public ProjectSoapList getUncategorizedProjects(String sessionId) throws RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    
    Call call = getServiceCall("getUncategorizedProjects");
    ProjectSoapList.registerTypeMappings(call);
    Object resultObj = call.invoke(paramList.toArray());
    return (ProjectSoapList) resultObj;
  }

}
