/*
 * Simulates the categorization SOAP service in memory, so callers can be tested without a server.
 * Each service operation has a prepare method and an operation method. The prepare method passes
 * the method name, an argument array and an answer to the inherited addSimulatedResult. The
 * operation method asks the inherited simulateCall for the answer under the same name and
 * arguments, then returns it cast to the declared type or throws it. A prepare call must come
 * before the matching operation call, with its arguments in the same order. Void operations use
 * the string "void" as their success answer.
 */
package com.galroto.ce.soap50.webservices.categorization;

import com.galroto.ce.soap50.webservices.ClientSoapMockStub;
import com.galroto.ce.soap50.webservices.cemain.ProjectSoapList;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * No fields are declared here; prepared answers go only through the inherited addSimulatedResult
 * and simulateCall, so one instance serves both the prepare and the operation calls.
 */
public class CategorizationAppSoapMockStub extends ClientSoapMockStub implements ICategorizationAppSoap {

	/**
	 * The URL is only handed to the superclass; nothing in this class reads it.
	 */
	public CategorizationAppSoapMockStub(String soapServerUrl) {
		super(soapServerUrl);
	}

	/**
	 * The value may be a Boolean for a normal answer or an Exception for a failure; for example,
	 * prepareIsCategorizationEnabled("s1", Boolean.TRUE) makes isCategorizationEnabled("s1")
	 * return true.
	 */
	public void prepareIsCategorizationEnabled(String sessionId, Object value) {
		addSimulatedResult("isCategorizationEnabled", new Object[] {
				sessionId
		}, value);
	}

	/**
	 * The Boolean answer is unboxed on return, so a prepared non-Boolean value such as the string
	 * "yes" fails with ClassCastException. A null from simulateCall becomes StubNotFoundException
	 * naming the method, and since that is a RemoteException callers see it like a remote failure.
	 */
	public boolean isCategorizationEnabled(String sessionId) throws RemoteException {
		Object simulatedResult = simulateCall("isCategorizationEnabled", new Object[] {
			sessionId
		});
		// Exceptions are tested before null and before the cast, so a prepared failure is thrown
		// instead of being cast to the return type.
		if( simulatedResult instanceof java.lang.Exception ) {
			// The method declares only RemoteException, so just RemoteException and unchecked
			// exceptions are rethrown as they are. A prepared checked exception such as
			// IOException is wrapped in a RuntimeException with message "Invalid exception" and
			// the original as cause. Every operation below uses the same three-way split.
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("isCategorizationEnabled");
		else
			return (java.lang.Boolean) simulatedResult;
	}

	/**
	 * The strings go into the array in the order sessionId, parentId, title, description;
	 * createCategory builds its array in that same order, so the two line up position by position.
	 */
	public void prepareCreateCategory(String sessionId, String parentId, String title, String description, Object value) {
		addSimulatedResult("createCategory", new Object[] {
				sessionId, parentId, title, description
		}, value);
	}

	/**
	 * No field of the arguments is checked; the answer prepared for this argument array comes back
	 * cast to CategorySoapDO, and an answer of another type fails the cast.
	 */
	public CategorySoapDO createCategory(String sessionId, String parentId, String title, String description)
			throws RemoteException {
		Object simulatedResult = simulateCall("createCategory", new Object[] {
				sessionId, parentId, title, description
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("createCategory");
		else
			return (com.galroto.ce.soap50.webservices.categorization.CategorySoapDO) simulatedResult;
	}

	/**
	 * Only sessionId and categoryId form the argument array, so the answer for one categoryId is
	 * kept apart from the answer for another.
	 */
	public void prepareGetCategoryData(String sessionId, String categoryId, Object value) {
		addSimulatedResult("getCategoryData", new Object[] {
				sessionId, categoryId
		}, value);
	}

	/**
	 * Same lookup and dispatch as createCategory, with a two-element argument array matching
	 * prepareGetCategoryData.
	 */
	public CategorySoapDO getCategoryData(String sessionId, String categoryId) throws RemoteException {
		Object simulatedResult = simulateCall("getCategoryData", new Object[] {
				sessionId, categoryId
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("getCategoryData");
		else
			return (com.galroto.ce.soap50.webservices.categorization.CategorySoapDO) simulatedResult;
	}

	/**
	 * Takes only the session, since the root category needs no identifier in this call.
	 */
	public void prepareGetRootCategoryData(String sessionId, Object value) {
		addSimulatedResult("getRootCategoryData", new Object[] {
			sessionId
		}, value);
	}

	/**
	 * Returns the prepared answer cast to CategorySoapDO; a null answer is reported as
	 * StubNotFoundException with the name getRootCategoryData.
	 */
	public CategorySoapDO getRootCategoryData(String sessionId) throws RemoteException {
		Object simulatedResult = simulateCall("getRootCategoryData", new Object[] {
			sessionId
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("getRootCategoryData");
		else
			return (com.galroto.ce.soap50.webservices.categorization.CategorySoapDO) simulatedResult;
	}

	/**
	 * Registers the string "void" as the answer because setCategoryData returns nothing;
	 * setCategoryData then accepts only an answer equal to that string.
	 */
	public void prepareSetCategoryData(String sessionId, CategorySoapDO categoryData) {
		Object simulatedResult = "void";
		addSimulatedResult("setCategoryData", new Object[] {
				sessionId, categoryData
		}, simulatedResult);
	}

	/**
	 * Overload for a failing call: the exception becomes the answer, so setCategoryData throws it,
	 * or wraps it if it is a checked exception other than RemoteException. categoryData is part of
	 * the argument array, so the later call must pass the matching object.
	 */
	public void prepareSetCategoryData(String sessionId, CategorySoapDO categoryData, Exception exception) {
		addSimulatedResult("setCategoryData", new Object[] {
				sessionId, categoryData
		}, exception);
	}

	/**
	 * Returns normally only when the answer equals "void". Any other non-exception answer, for
	 * example a CategorySoapDO, ends in StubNotFoundException just like a null answer, so a
	 * success must be prepared through the two-argument prepareSetCategoryData.
	 */
	public void setCategoryData(String sessionId, CategorySoapDO categoryData) throws RemoteException {
		Object simulatedResult = simulateCall("setCategoryData", new Object[] {
				sessionId, categoryData
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("setCategoryData");
		else if( !"void".equals(simulatedResult) )
			throw new StubNotFoundException("setCategoryData");
	}

	/**
	 * Stores the "void" success answer under sessionId and categoryId.
	 */
	public void prepareDeleteCategory(String sessionId, String categoryId) {
		Object simulatedResult = "void";
		addSimulatedResult("deleteCategory", new Object[] {
				sessionId, categoryId
		}, simulatedResult);
	}

	/**
	 * The exception is stored in place of "void", so deleteCategory throws it instead of
	 * returning.
	 */
	public void prepareDeleteCategory(String sessionId, String categoryId, Exception exception) {
		addSimulatedResult("deleteCategory", new Object[] {
				sessionId, categoryId
		}, exception);
	}

	/**
	 * Follows the same checks as setCategoryData: exception first, then null, then the "void"
	 * test.
	 */
	public void deleteCategory(String sessionId, String categoryId) throws RemoteException {
		Object simulatedResult = simulateCall("deleteCategory", new Object[] {
				sessionId, categoryId
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("deleteCategory");
		else if( !"void".equals(simulatedResult) )
			throw new StubNotFoundException("deleteCategory");
	}

	/**
	 * The value should be a CategorySoapList or an Exception, since getAllCategories casts any
	 * other non-null answer to CategorySoapList.
	 */
	public void prepareGetAllCategories(String sessionId, Object value) {
		addSimulatedResult("getAllCategories", new Object[] {
			sessionId
		}, value);
	}

	/**
	 * Returns the prepared list cast to CategorySoapList; the stub neither builds nor filters it.
	 */
	public CategorySoapList getAllCategories(String sessionId) throws RemoteException {
		Object simulatedResult = simulateCall("getAllCategories", new Object[] {
			sessionId
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("getAllCategories");
		else
			return (com.galroto.ce.soap50.webservices.categorization.CategorySoapList) simulatedResult;
	}

	/**
	 * The boolean is boxed with Boolean.valueOf because the argument array holds objects.
	 * getSubcategories boxes it the same way, so recursive true and recursive false give different
	 * arrays and need separate prepare calls.
	 */
	public void prepareGetSubcategories(String sessionId, String categoryId, boolean recursive, Object value) {
		addSimulatedResult("getSubcategories", new Object[] {
				sessionId, categoryId, Boolean.valueOf(recursive)
		}, value);
	}

	/**
	 * The flag is the third element, after sessionId and categoryId, matching the prepare order.
	 */
	public CategorySoapList getSubcategories(String sessionId, String categoryId, boolean recursive)
			throws RemoteException {
		// Boxing here must stay identical to prepareGetSubcategories, or the two argument arrays
		// stop lining up.
		Object simulatedResult = simulateCall("getSubcategories", new Object[] {
				sessionId, categoryId, Boolean.valueOf(recursive)
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("getSubcategories");
		else
			return (com.galroto.ce.soap50.webservices.categorization.CategorySoapList) simulatedResult;
	}

	/**
	 * The argument order is source then destination, categoryId before dstCategoryId; moveCategory
	 * must pass them in that order.
	 */
	public void prepareMoveCategory(String sessionId, String categoryId, String dstCategoryId) {
		Object simulatedResult = "void";
		addSimulatedResult("moveCategory", new Object[] {
				sessionId, categoryId, dstCategoryId
		}, simulatedResult);
	}

	/**
	 * Use this overload to make moveCategory fail, for example with a RemoteException that
	 * moveCategory rethrows unchanged.
	 */
	public void prepareMoveCategory(String sessionId, String categoryId, String dstCategoryId, Exception exception) {
		addSimulatedResult("moveCategory", new Object[] {
				sessionId, categoryId, dstCategoryId
		}, exception);
	}

	/**
	 * Returns normally only on the "void" answer. A null answer or any other non-exception answer
	 * gives StubNotFoundException named moveCategory.
	 */
	public void moveCategory(String sessionId, String categoryId, String dstCategoryId)
			throws RemoteException {
		Object simulatedResult = simulateCall("moveCategory", new Object[] {
				sessionId, categoryId, dstCategoryId
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("moveCategory");
		else if( !"void".equals(simulatedResult) )
			throw new StubNotFoundException("moveCategory");

	}

	/**
	 * Here projectId comes before categoryId in the array, the reverse of the method name's
	 * reading order; the call keeps the same order.
	 */
	public void prepareAddProjectToCategory(String sessionId, String projectId, String categoryId) {
		Object simulatedResult = "void";
		addSimulatedResult("addProjectToCategory", new Object[] {
				sessionId, projectId, categoryId
		}, simulatedResult);
	}

	/**
	 * A checked exception other than RemoteException given here reaches the caller of
	 * addProjectToCategory wrapped in a RuntimeException.
	 */
	public void prepareAddProjectToCategory(String sessionId, String projectId, String categoryId, Exception exception) {
		addSimulatedResult("addProjectToCategory", new Object[] {
				sessionId, projectId, categoryId
		}, exception);
	}

	/**
	 * Same void-operation checks; the call succeeds only when the "void" marker was prepared for
	 * these three arguments.
	 */
	public void addProjectToCategory(String sessionId, String projectId, String categoryId)
			throws RemoteException {
		Object simulatedResult = simulateCall("addProjectToCategory", new Object[] {
				sessionId, projectId, categoryId
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("addProjectToCategory");
		else if( !"void".equals(simulatedResult) )
			throw new StubNotFoundException("addProjectToCategory");
	}

	/**
	 * Stores "void" for sessionId, projectId, categoryId in that order, mirroring
	 * prepareAddProjectToCategory.
	 */
	public void prepareRemoveProjectFromCategory(String sessionId, String projectId, String categoryId) {
		Object simulatedResult = "void";
		addSimulatedResult("removeProjectFromCategory", new Object[] {
				sessionId, projectId, categoryId
		}, simulatedResult);
	}

	/**
	 * The exception replaces the "void" answer for this argument array, so
	 * removeProjectFromCategory throws it.
	 */
	public void prepareRemoveProjectFromCategory(String sessionId, String projectId, String categoryId, Exception exception) {
		addSimulatedResult("removeProjectFromCategory", new Object[] {
				sessionId, projectId, categoryId
		}, exception);
	}

	/**
	 * Like the other void operations, it needs the "void" answer to return normally and reports
	 * any other non-exception answer as StubNotFoundException.
	 */
	public void removeProjectFromCategory(String sessionId, String projectId, String categoryId)
			throws RemoteException {
		Object simulatedResult = simulateCall("removeProjectFromCategory", new Object[] {
				sessionId, projectId, categoryId
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("removeProjectFromCategory");
		else if( !"void".equals(simulatedResult) )
			throw new StubNotFoundException("removeProjectFromCategory");
	}

	/**
	 * The value should be a CategorySoapList or an Exception; the lookup uses sessionId and
	 * projectId.
	 */
	public void prepareGetProjectCategories(String sessionId, String projectId, Object value) {
		addSimulatedResult("getProjectCategories", new Object[] {
				sessionId, projectId
		}, value);
	}

	/**
	 * Casts the answer to CategorySoapList after the exception and null checks.
	 */
	public CategorySoapList getProjectCategories(String sessionId, String projectId) throws RemoteException {
		Object simulatedResult = simulateCall("getProjectCategories", new Object[] {
				sessionId, projectId
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("getProjectCategories");
		else
			return (com.galroto.ce.soap50.webservices.categorization.CategorySoapList) simulatedResult;
	}

	/**
	 * includeSubcategories is boxed into the third element, so answers for true and false are
	 * prepared separately, as for getSubcategories.
	 */
	public void prepareGetCategoryProjects(String sessionId, String categoryId, boolean includeSubcategories,
			Object value) {
		addSimulatedResult("getCategoryProjects", new Object[] {
				sessionId, categoryId, Boolean.valueOf(includeSubcategories)
		}, value);
	}

	/**
	 * Returns a ProjectSoapList from the cemain package, not a CategorySoapList, so the prepared
	 * value must be of that type or the cast fails.
	 */
	public ProjectSoapList getCategoryProjects(String sessionId, String categoryId, boolean includeSubcategories)
			throws RemoteException {
		// The boxing and element order here must match prepareGetCategoryProjects exactly.
		Object simulatedResult = simulateCall("getCategoryProjects", new Object[] {
			sessionId, categoryId, Boolean.valueOf(includeSubcategories)
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("getCategoryProjects");
		else
			return (com.galroto.ce.soap50.webservices.cemain.ProjectSoapList) simulatedResult;
	}

	/**
	 * Takes only the session; the value should be a ProjectSoapList or an Exception.
	 */
	public void prepareGetUncategorizedProjects(String sessionId, Object value) {
		addSimulatedResult("getUncategorizedProjects", new Object[] {
			sessionId
		}, value);
	}

	/**
	 * Casts the answer to ProjectSoapList after the exception and null checks, in the same order
	 * as the other operations.
	 */
	public ProjectSoapList getUncategorizedProjects(String sessionId) throws RemoteException {
		Object simulatedResult = simulateCall("getUncategorizedProjects", new Object[] {
			sessionId
		});
		if( simulatedResult instanceof java.lang.Exception ) {
			if( simulatedResult instanceof java.rmi.RemoteException )
				throw (java.rmi.RemoteException) simulatedResult;
			else if( simulatedResult instanceof java.lang.RuntimeException )
				throw (java.lang.RuntimeException) simulatedResult;
			else
				throw new RuntimeException("Invalid exception",(Exception) simulatedResult);
		}
		else if( simulatedResult == null )
			throw new StubNotFoundException("getUncategorizedProjects");
		else
			return (com.galroto.ce.soap50.webservices.cemain.ProjectSoapList) simulatedResult;
	}

}
