/*
 * Declares the SOAP-facing task manager operations over task groups, tasks and task dependencies.
 * Every method takes a session id as its first argument and declares RemoteException; collections
 * come back as TaskGroupSoapList or TaskSoapList and single items as TaskGroupSoapDO or
 * TaskSoapDO.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SoapFilter;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Interface for ITaskApp
 */
public interface ITaskAppSoap {
    // TaskGroup-level calls
    TaskGroupSoapList getTaskGroupList(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Takes the task group ids of one project as a single array and returns nothing.
     */
    void reorderTaskGroups(String sessionId, String projectId,
            String[] taskGroupIds) throws RemoteException;

    public TaskGroupSoapDO createTaskGroup(String sessionId, String projectId,
            String taskGroupName, String parentTaskGroupId)
            throws RemoteException;

    void deleteTaskGroup(String sessionId, String taskGroupId)
            throws RemoteException;

    // Task-level calls
    TaskSoapList getTaskList(String sessionId, String taskGroupId,
            SoapFilter[] flags) throws RemoteException;

    /**
     * Unlike getTaskList, which narrows by a SoapFilter array, this takes a text input and a flag
     * for whether subgroups are included.
     */
    TaskSoapList findTasks(String sessionId, String taskGroupId,
            String findTaskInput, boolean includeSubgroups)
            throws RemoteException;

    public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
            throws RemoteException;

    public TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId,
            String newName) throws RemoteException;

    public TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId,
            String newParentTaskGroupId) throws RemoteException;

    public TaskSoapDO getTaskData(String sessionId, String taskId)
            throws RemoteException;

    /**
     * The task id is passed separately from the TaskSoapDO being written.
     */
    public void setTaskData(String sessionId, TaskSoapDO taskDO, String taskId)
            throws RemoteException;

    /**
     * Percent complete, effort and effort to date are plain ints and the dates are java.util.Date
     * values; the created task is returned.
     */
    public TaskSoapDO createTask(String sessionId, String taskGroupId,
            String taskFullName, String taskCustomData, int pctComplete,
            String taskType, String assignedUser, Date startDate,
            Date endDate, int effort, int effortToDate, boolean override)
            throws RemoteException;

    public void deleteTask(String sessionId, String taskId)
            throws RemoteException;

    public TaskSoapDO moveTask(String sessionId, String taskId,
            String newTaskGroupId) throws RemoteException;

    /**
     * A dependency is named by the pair taskId and preTaskId; deleteTaskDependency takes the same
     * pair.
     */
    public void createTaskDependency(String sessionId, String taskId,
            String preTaskId) throws RemoteException;

    public void deleteTaskDependency(String sessionId, String taskId,
            String preTaskId) throws RemoteException;

    /**
     * Both predecessor and successor lists are requested by task group id, not by task id.
     */
    public TaskSoapList getPredecessorTaskList(String sessionId,
            String taskGroupId) throws RemoteException;

    boolean hasTasksWithPendingChanges(String sessionId, String taskGroupId)
            throws RemoteException;

    public TaskSoapList getSuccessorTaskList(String sessionId, String taskGroupId)
            throws RemoteException;
}
