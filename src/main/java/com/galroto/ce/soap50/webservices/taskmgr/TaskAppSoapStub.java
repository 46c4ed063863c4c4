/*
 * Client-side proxy for the task manager SOAP service. Each method packs its arguments into a list
 * in the order the remote operation expects them, asks the inherited getServiceCall for an Axis
 * Call bound to the operation of the same name, registers the type mappings of any custom classes
 * it sends or receives, invokes the call and casts the returned Object to the declared result
 * type. String arguments first pass through one shared control-character filter, while numbers,
 * booleans, dates, arrays and data objects go out as given. The stub declares no fields of its
 * own, and any RemoteException thrown by invoke reaches the caller uncaught.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.axis.client.Call;

public class TaskAppSoapStub extends ClientSoapStub implements com.galroto.ce.soap50.webservices.taskmgr.ITaskAppSoap {

    /**
     * The constructor only hands the server URL to ClientSoapStub; every Call made below comes
     * from the inherited getServiceCall.
     */
    public TaskAppSoapStub(String soapServerUrl)
    {
        super(soapServerUrl);
    }

    /**
     * Fetches the task groups under parentFolderId. The TaskGroupSoapList mappings are registered
     * on the Call before invoke so that the response can be mapped back to that class for the cast
     * on the return line.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapList getTaskGroupList(java.lang.String sessionId, java.lang.String parentFolderId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The order of the add calls defines the positional SOAP arguments, so reordering them
        // would send each value to the wrong remote parameter. The Call is requested only after
        // the list is complete.
        paramList.add((parentFolderId == null) ? parentFolderId : parentFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("getTaskGroupList");
        com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapList.registerTypeMappings(call);
        // toArray(new Object[0]) turns the list into the Object[] that Call.invoke takes, in the
        // same order the values were added.
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapList)  soapResult;
    }

    /**
     * The reorderedChildIds array is added as a single element and is not filtered. No mappings
     * are registered, and the invoke result is ignored because the method returns nothing.
     */
    public void reorderTaskGroups(java.lang.String sessionId, java.lang.String parentFolderId, java.lang.String[] reorderedChildIds) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The first two arguments are filtered like every other string, but the array after them
        // goes out as given.
        paramList.add((parentFolderId == null) ? parentFolderId : parentFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add(reorderedChildIds);        Call call = getServiceCall("reorderTaskGroups");
        call.invoke(paramList.toArray(new Object[0]));

    }

    /**
     * All four strings are filtered before they are sent. The created group comes back as a
     * TaskGroupSoapDO, which is why that class's mappings are registered first.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO createTaskGroup(java.lang.String sessionId, java.lang.String folderId, java.lang.String title, java.lang.String description) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((folderId == null) ? folderId : folderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((title == null) ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((description == null) ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("createTaskGroup");
        com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO)  soapResult;
    }

    /**
     * Sends only the session and group id, with no custom types in either direction, so no
     * mappings are registered.
     */
    public void deleteTaskGroup(java.lang.String sessionId, java.lang.String taskGroupId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskGroupId == null) ? taskGroupId : taskGroupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("deleteTaskGroup");
        call.invoke(paramList.toArray(new Object[0]));

    }

    /**
     * The filters array is added unchanged as one argument. A null array is sent as null.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList getTaskList(java.lang.String sessionId, java.lang.String taskGroupId, com.galroto.ce.soap50.types.SoapFilter[] filters) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskGroupId == null) ? taskGroupId : taskGroupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add(filters);        Call call = getServiceCall("getTaskList");
        // Two sets of mappings are needed: SoapFilter so the outgoing array can be serialized, and
        // TaskSoapList so the response can be read. Both must be registered before invoke.
        com.galroto.ce.soap50.types.SoapFilter.registerTypeMappings(call);
        
        com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList)  soapResult;
    }

    /**
     * The query and projectId strings are filtered, and the boolean is boxed because invoke takes
     * only objects.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList findTasks(java.lang.String sessionId, java.lang.String query, java.lang.String projectId, boolean searchAttachments) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((query == null) ? query : query.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((projectId == null) ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // Boolean.valueOf boxes searchAttachments, so the fourth argument is always a non-null
        // Boolean.
        paramList.add(Boolean.valueOf(searchAttachments));        Call call = getServiceCall("findTasks");
        com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList)  soapResult;
    }

    /**
     * Reads one task group by id. The same TaskGroupSoapDO mapping serves this method,
     * createTaskGroup, renameTaskGroup and moveTaskGroup.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO getTaskGroupData(java.lang.String sessionId, java.lang.String taskGroupId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskGroupId == null) ? taskGroupId : taskGroupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("getTaskGroupData");
        com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO)  soapResult;
    }

    /**
     * newName is filtered like the ids, so a title containing, for example, U+0001 arrives with a
     * space in its place.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO renameTaskGroup(java.lang.String sessionId, java.lang.String taskGroupId, java.lang.String newName) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskGroupId == null) ? taskGroupId : taskGroupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((newName == null) ? newName : newName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("renameTaskGroup");
        com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO)  soapResult;
    }

    /**
     * Arguments go in as session, group being moved, then new parent. Swapping the last two would
     * send each id to the other parameter.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO moveTaskGroup(java.lang.String sessionId, java.lang.String taskGroupId, java.lang.String newParentTaskGroupId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskGroupId == null) ? taskGroupId : taskGroupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((newParentTaskGroupId == null) ? newParentTaskGroupId : newParentTaskGroupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("moveTaskGroup");
        com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskGroupSoapDO)  soapResult;
    }

    /**
     * Reads one task by id and casts the response to TaskSoapDO after registering that class's
     * mappings.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO getTaskData(java.lang.String sessionId, java.lang.String taskId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskId == null) ? taskId : taskId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("getTaskData");
        com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO)  soapResult;
    }

    /**
     * The TaskSoapDO mappings are registered even though nothing is returned, because the taskDO
     * argument itself has to be serialized. Only sessionId and modifierComment are filtered, and
     * string fields inside taskDO are sent untouched.
     */
    public void setTaskData(java.lang.String sessionId, com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO taskDO, java.lang.String modifierComment) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(taskDO);        paramList.add((modifierComment == null) ? modifierComment : modifierComment.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("setTaskData");
        com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[0]));

    }

    /**
     * Twelve positional arguments must match the remote createTask parameters one for one. The
     * strings are filtered, the ints are boxed, and the dates are passed as given, including null.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO createTask(java.lang.String sessionId, java.lang.String folderId, java.lang.String title, java.lang.String description, int priority, java.lang.String ownerId, java.lang.String status, java.util.Date startDate, java.util.Date endDate, int estimatedHours, int requiredHours, boolean includeWeekends) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((folderId == null) ? folderId : folderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((title == null) ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((description == null) ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The int arguments are wrapped with new Integer because the parameter list holds only
        // objects. estimatedHours and requiredHours follow the same pattern further down.
        paramList.add(new Integer(priority));
        paramList.add((ownerId == null) ? ownerId : ownerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((status == null) ? status : status.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // startDate and endDate are neither copied nor checked, so no ordering between them is
        // enforced on this side.
        paramList.add(startDate);
        paramList.add(endDate);
        paramList.add(new Integer(estimatedHours));
        paramList.add(new Integer(requiredHours));
        // includeWeekends is boxed last. It must stay the twelfth element to line up with the
        // remote signature.
        paramList.add(Boolean.valueOf(includeWeekends));        Call call = getServiceCall("createTask");
        com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO)  soapResult;
    }

    /**
     * Deletes a task by id. Like deleteTaskGroup, it has no custom types and discards the invoke
     * result.
     */
    public void deleteTask(java.lang.String sessionId, java.lang.String taskId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskId == null) ? taskId : taskId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("deleteTask");
        call.invoke(paramList.toArray(new Object[0]));

    }

    /**
     * Arguments are task id then new parent group id, and the moved task comes back as a
     * TaskSoapDO.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO moveTask(java.lang.String sessionId, java.lang.String taskId, java.lang.String newParentTaskGroupId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskId == null) ? taskId : taskId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((newParentTaskGroupId == null) ? newParentTaskGroupId : newParentTaskGroupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("moveTask");
        com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskSoapDO)  soapResult;
    }

    /**
     * originTaskId is sent before targetTaskId, so swapping the two arguments sends each id to the
     * other parameter.
     */
    public void createTaskDependency(java.lang.String sessionId, java.lang.String originTaskId, java.lang.String targetTaskId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((originTaskId == null) ? originTaskId : originTaskId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((targetTaskId == null) ? targetTaskId : targetTaskId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("createTaskDependency");
        call.invoke(paramList.toArray(new Object[0]));

    }

    /**
     * Uses the same argument order as createTaskDependency, origin then target.
     */
    public void deleteTaskDependency(java.lang.String sessionId, java.lang.String originTaskId, java.lang.String targetTaskId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((originTaskId == null) ? originTaskId : originTaskId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((targetTaskId == null) ? targetTaskId : targetTaskId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("deleteTaskDependency");
        call.invoke(paramList.toArray(new Object[0]));

    }

    /**
     * Returns the tasks linked to taskId as predecessors, using the TaskSoapList mapping that
     * getTaskList and findTasks also use.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList getPredecessorTaskList(java.lang.String sessionId, java.lang.String taskId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskId == null) ? taskId : taskId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("getPredecessorTaskList");
        com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList)  soapResult;
    }

    /**
     * No mappings are registered here, because the result is a plain boolean.
     */
    public boolean hasTasksWithPendingChanges(java.lang.String sessionId, java.lang.String taskGroupId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskGroupId == null) ? taskGroupId : taskGroupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("hasTasksWithPendingChanges");
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        // The response is cast to Boolean and unboxed, so the service must answer with a Boolean.
        // Any other type raises ClassCastException.
        return ((Boolean)  soapResult).booleanValue();
    }

    /**
     * Mirrors getPredecessorTaskList with a different operation name.
     */
    public com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList getSuccessorTaskList(java.lang.String sessionId, java.lang.String taskId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((taskId == null) ? taskId : taskId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        Call call = getServiceCall("getSuccessorTaskList");
        com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (com.galroto.ce.soap50.webservices.taskmgr.TaskSoapList)  soapResult;
    }

}
