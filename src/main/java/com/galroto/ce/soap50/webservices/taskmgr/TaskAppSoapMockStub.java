/*
 * Simulates the task-manager SOAP service for tests by answering each call from results registered
 * beforehand, with no network call made. Each operation pairs a prepare method and the interface
 * method. The prepare method hands addSimulatedResult the operation name, an argument array and
 * the canned result. The interface method rebuilds the same array and asks simulateCall for that
 * result, then turns it into the call's outcome: exceptions are thrown, null becomes
 * StubNotFoundException, void calls accept only the "void" marker, and the rest are cast to the
 * return type. A prepare call has to come before the matching service call.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Date;

/**
 * Implements ITaskAppSoap so a test can hand it to code that expects the service interface;
 * addSimulatedResult and simulateCall are not defined here and come from ClientSoapMockStub.
 */
public class TaskAppSoapMockStub 
    extends ClientSoapMockStub
    implements ITaskAppSoap {

    /**
     * Forwards the url to ClientSoapMockStub unchanged; nothing in this class reads it again.
     */
    public TaskAppSoapMockStub(String url) {
        super(url);
    }
    
    /**
     * Result is typed Object so a test can register either a TaskGroupSoapList for a normal answer
     * or an Exception that getTaskGroupList will throw; the array must hold sessionId then
     * parentId, the order getTaskGroupList uses.
     */
    public void prepareGetTaskGroupList(String sessionId, String parentId, 
        Object result) {
        
        addSimulatedResult("getTaskGroupList", 
                           new Object[] {sessionId, parentId}, 
                           result);
    }

    public TaskGroupSoapList getTaskGroupList(String sessionId, String parentId)
        throws RemoteException {
        
        // The operation name and argument order mirror prepareGetTaskGroupList; a different name
        // string or a swapped order would describe another call.
        Object result = simulateCall("getTaskGroupList", 
                                     new Object[] {sessionId, parentId});
        
        if (result instanceof Exception) {
            
            // RemoteException is the only checked exception this method declares, so it can be
            // rethrown as is, and a RuntimeException needs no declaration.
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            }
            
            if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            }
            
            // Any other checked exception, for example an IOException that is not a
            // RemoteException, cannot leave under this throws clause, so it becomes the cause of a
            // RuntimeException with the message "Invalid exception".
            throw new RuntimeException("Invalid exception", (Exception)result);            
        }
        
        // StubNotFoundException extends RemoteException, so a null answer reaches the caller
        // through the declared throws clause and carries the operation name.
        if (result == null) {
            throw new StubNotFoundException("getTaskGroupList");
        }
        
        // A prepared non-exception object of another type, for example a TaskSoapList, fails here
        // with ClassCastException.
        return (TaskGroupSoapList)result;
    }    
    
   /**
    * Registers a successful outcome for reorderTaskGroups; the overload below registers a failure,
    * and the two differ only in the result value.
    */
   public void prepareReorderTaskGroups( String sessionId,
                                         String parentFolderId,
                                         String[] taskGroupIds )
   {
   	// "void" marks a successful call without a return value
   	String result = "void";

      // The taskGroupIds array goes in as one element, so the prepared array has three entries:
      // sessionId, parentFolderId and the array itself.
      addSimulatedResult("reorderTaskGroups", 
         new Object[]{ sessionId, parentFolderId, taskGroupIds }, 
         result);
   }

   /**
    * Registers an exception for these arguments; reorderTaskGroups rethrows a RemoteException or
    * RuntimeException as is and wraps any other exception in RuntimeException.
    */
   public void prepareReorderTaskGroups( String sessionId, String parentFolderId,
                                          String[] taskGroupIds, Exception result )
   {
      addSimulatedResult("reorderTaskGroups", 
         new Object[]{ sessionId, parentFolderId, taskGroupIds }, 
         result);
   }

   public void reorderTaskGroups( String sessionId, String parentFolderId,
                                   String[] taskGroupIds )
      throws RemoteException
   {
      // Builds the same three-element array as both prepareReorderTaskGroups overloads, so the
      // lookup refers to the prepared call.
      Object result = simulateCall("reorderTaskGroups", 
         new Object[]{ sessionId, parentFolderId, taskGroupIds });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("reorderTaskGroups");
      }
      
      
          // With nothing to return, the marker string is the only accepted success value; any
          // other non-null, non-exception result, such as a TaskGroupSoapDO, is reported as
          // StubNotFoundException instead of being ignored.
          if(!"void".equals(result))
          {
          	throw new StubNotFoundException("reorderTaskGroups");
          }
   }

   /**
    * Four-element array in the order sessionId, parentId, title, description, matching the one
    * createTaskGroup builds; result may be a TaskGroupSoapDO or an Exception.
    */
   public void prepareCreateTaskGroup( String sessionId,
                                        String parentId, String title, String description, Object result )
   {
      addSimulatedResult("createTaskGroup", 
         new Object[]{ sessionId, parentId, title, description }, 
         result);
   }

   public TaskGroupSoapDO createTaskGroup( String sessionId,
                                            String parentId, String title, String description )
      throws RemoteException
   {
      // Same name and same four arguments in the same order as prepareCreateTaskGroup.
      Object result = simulateCall("createTaskGroup", 
         new Object[]{ sessionId, parentId, title, description });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("createTaskGroup");
      }
      
      
          // A prepared result of another non-exception type throws ClassCastException here.
          return (TaskGroupSoapDO)result;
      }
   /**
    * Registers the "void" marker, which deleteTaskGroup treats as success; the overload below
    * registers an exception for the same two-element array.
    */
   public void prepareDeleteTaskGroup( String sessionId, String taskGroupId )
   {
   	String result = "void";

      addSimulatedResult("deleteTaskGroup", 
         new Object[]{ sessionId, taskGroupId }, 
         result);
   }

   /**
    * A null passed as result is stored as given, and deleteTaskGroup then reports it as
    * StubNotFoundException instead of throwing anything prepared.
    */
   public void prepareDeleteTaskGroup( String sessionId, String taskGroupId, Exception result )
   {
      addSimulatedResult("deleteTaskGroup", 
         new Object[]{ sessionId, taskGroupId }, 
         result);
   }

   public void deleteTaskGroup( String sessionId, String taskGroupId )
      throws RemoteException
   {
      // Two-element array, sessionId then taskGroupId, as in both prepareDeleteTaskGroup
      // overloads.
      Object result = simulateCall("deleteTaskGroup", 
         new Object[]{ sessionId, taskGroupId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("deleteTaskGroup");
      }
      
      
          // Same marker check as reorderTaskGroups: a result other than "void" ends in
          // StubNotFoundException.
          if(!"void".equals(result))
          {
          	throw new StubNotFoundException("deleteTaskGroup");
          }
   }

   /**
    * The filters array is stored as a single element, so the argument array has three entries.
    */
   public void prepareGetTaskList( String sessionId, String containerId, SoapFilter[] filters, Object result )
   {
      addSimulatedResult("getTaskList", 
         new Object[]{ sessionId, containerId, filters }, 
         result);
   }

   public TaskSoapList getTaskList( String sessionId, String containerId, SoapFilter[] filters )
      throws RemoteException
   {
      // Rebuilds the three-element array with the filters array in the last slot, in the order
      // prepareGetTaskList used.
      Object result = simulateCall("getTaskList", 
         new Object[]{ sessionId, containerId, filters });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("getTaskList");
      }
      
      
          // The prepared result must be a TaskSoapList or an Exception; anything else fails this
          // cast.
          return (TaskSoapList)result;
      }
   /**
    * An Object array cannot hold the primitive searchAttachments, so it is boxed with
    * Boolean.valueOf; findTasks boxes it the same way, giving four entries with the Boolean last.
    */
   public void prepareFindTasks( String sessionId,
                                  String queryString, String projectId, boolean searchAttachments,
                                  Object result )
   {
      addSimulatedResult("findTasks", 
         new Object[]{ sessionId, queryString, projectId,
         Boolean.valueOf(searchAttachments) }, 
         result);
   }

   public TaskSoapList findTasks( String sessionId,
                                   String queryString, String projectId, boolean searchAttachments )
      throws RemoteException
   {
      // For example findTasks("s", "q", "p", true) builds {"s", "q", "p", Boolean.TRUE}, the same
      // contents prepareFindTasks("s", "q", "p", true, r) registered.
      Object result = simulateCall("findTasks", 
         new Object[]{ sessionId, queryString, projectId,
         Boolean.valueOf(searchAttachments) });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("findTasks");
      }
      
      
          // Same cast as getTaskList: the result must be a TaskSoapList.
          return (TaskSoapList)result;
      }
   /**
    * Two-element array, sessionId then taskGroupId; result may be a TaskGroupSoapDO or an
    * Exception to throw.
    */
   public void prepareGetTaskGroupData( String sessionId, String taskGroupId, Object result )
   {
      addSimulatedResult("getTaskGroupData", 
         new Object[]{ sessionId, taskGroupId }, 
         result);
   }

   public TaskGroupSoapDO getTaskGroupData( String sessionId, String taskGroupId )
      throws RemoteException
   {
      // The name "getTaskGroupData" must equal the one used in prepareGetTaskGroupData, since the
      // name and the array together select the prepared answer.
      Object result = simulateCall("getTaskGroupData", 
         new Object[]{ sessionId, taskGroupId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("getTaskGroupData");
      }
      
      
          // A prepared TaskSoapDO or list here would fail this cast with ClassCastException.
          return (TaskGroupSoapDO)result;
      }
   /**
    * newTitle is part of the argument array, so preparing one title and then renaming with another
    * describes a different call.
    */
   public void prepareRenameTaskGroup( String sessionId,
                                        String taskGroupId, String newTitle, Object result )
   {
      addSimulatedResult("renameTaskGroup", 
         new Object[]{ sessionId, taskGroupId, newTitle }, 
         result);
   }

   public TaskGroupSoapDO renameTaskGroup( String sessionId,
                                            String taskGroupId, String newTitle )
      throws RemoteException
   {
      // Same three arguments in the same order as prepareRenameTaskGroup.
      Object result = simulateCall("renameTaskGroup", 
         new Object[]{ sessionId, taskGroupId, newTitle });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("renameTaskGroup");
      }
      
      
          return (TaskGroupSoapDO)result;
      }
   /**
    * Three-element array: sessionId, the group being moved and targetTaskGroupId, in that order.
    */
   public void prepareMoveTaskGroup( String sessionId,
                                      String taskGroupId, String targetTaskGroupId, Object result )
   {
      addSimulatedResult("moveTaskGroup", 
         new Object[]{ sessionId, taskGroupId, targetTaskGroupId }, 
         result);
   }

   public TaskGroupSoapDO moveTaskGroup( String sessionId,
                                          String taskGroupId, String targetTaskGroupId )
      throws RemoteException
   {
      // Built in the order prepareMoveTaskGroup used; swapping the two group ids would describe
      // another call.
      Object result = simulateCall("moveTaskGroup", 
         new Object[]{ sessionId, taskGroupId, targetTaskGroupId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("moveTaskGroup");
      }
      
      
          // The result must be a TaskGroupSoapDO or an Exception.
          return (TaskGroupSoapDO)result;
      }
   /**
    * Two-element array, sessionId then taskId; the result may be a TaskSoapDO or an Exception.
    */
   public void prepareGetTaskData( String sessionId, String taskId, Object result )
   {
      addSimulatedResult("getTaskData", 
         new Object[]{ sessionId, taskId }, 
         result);
   }

   public TaskSoapDO getTaskData( String sessionId, String taskId )
      throws RemoteException
   {
      Object result = simulateCall("getTaskData", 
         new Object[]{ sessionId, taskId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("getTaskData");
      }
      
      
          // A prepared TaskGroupSoapDO would fail this cast, since this call returns a TaskSoapDO.
          return (TaskSoapDO)result;
      }
   /**
    * The taskSoapDO object becomes the second element of the argument array, between sessionId and
    * comment.
    */
   public void prepareSetTaskData( String sessionId, TaskSoapDO taskSoapDO, String comment )
   {
   	String result = "void";

      addSimulatedResult("setTaskData", 
         new Object[]{ sessionId, taskSoapDO, comment }, 
         result);
   }

   /**
    * Exception variant for setTaskData over the same three-element array; a checked exception that
    * is not a RemoteException reaches the caller wrapped in RuntimeException.
    */
   public void prepareSetTaskData( String sessionId, TaskSoapDO taskSoapDO,
                                    String comment, Exception result )
   {
      addSimulatedResult("setTaskData", 
         new Object[]{ sessionId, taskSoapDO, comment }, 
         result);
   }

   public void setTaskData( String sessionId, TaskSoapDO taskSoapDO, String comment )
      throws RemoteException
   {
      // Same three arguments in the same order as both prepareSetTaskData overloads.
      Object result = simulateCall("setTaskData", 
         new Object[]{ sessionId, taskSoapDO, comment });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("setTaskData");
      }
      
      
          // Only the "void" marker counts as success for this void call.
          if(!"void".equals(result))
          {
          	throw new StubNotFoundException("setTaskData");
          }
   }

   /**
    * Each int is boxed with new Integer and includeWeekEnds with Boolean.valueOf, because the
    * array holds only objects; the Dates go in as given. The array has twelve entries, with
    * priority at index 4, estimatedHours at 9, requiredHours at 10 and includeWeekEnds at 11.
    */
   public void prepareCreateTask( String sessionId,
                                   String taskGroupId, String title, String description, int priority,
                                   String userAssignedTo, String state, Date plannedStart,
                                   Date plannedEnd, int estimatedHours, int requiredHours,
                                   boolean includeWeekEnds, Object result )
   {
      addSimulatedResult("createTask", 
         new Object[]{ sessionId, taskGroupId, title, description,
         new Integer(priority), userAssignedTo, state, plannedStart,
         plannedEnd, new Integer(estimatedHours),
         new Integer(requiredHours), Boolean.valueOf(includeWeekEnds) }, 
         result);
   }

   public TaskSoapDO createTask( String sessionId,
                                  String taskGroupId, String title, String description,
                                  int priority, String userAssignedTo, String state,
                                  Date plannedStart, Date plannedEnd, int estimatedHours,
                                  int requiredHours, boolean includeWeekEnds )
      throws RemoteException
   {
      // Boxes the same way as prepareCreateTask; for example priority 3, estimatedHours 8,
      // requiredHours 0 and includeWeekEnds false become Integer 3, Integer 8, Integer 0 and
      // Boolean.FALSE in slots 4, 9, 10 and 11.
      Object result = simulateCall("createTask", 
         new Object[]{ sessionId, taskGroupId, title, description,
         new Integer(priority), userAssignedTo, state, plannedStart,
         plannedEnd, new Integer(estimatedHours),
         new Integer(requiredHours), Boolean.valueOf(includeWeekEnds) });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("createTask");
      }
      
      
          // The prepared result must be a TaskSoapDO or an Exception.
          return (TaskSoapDO)result;
      }
   /**
    * Registers "void", which deleteTask treats as success for these two arguments.
    */
   public void prepareDeleteTask( String sessionId, String taskId )
   {
   	String result = "void";

      addSimulatedResult("deleteTask", 
         new Object[]{ sessionId, taskId }, 
         result);
   }

   /**
    * A null passed as result ends in StubNotFoundException when deleteTask runs.
    */
   public void prepareDeleteTask( String sessionId, String taskId, Exception result )
   {
      addSimulatedResult("deleteTask", 
         new Object[]{ sessionId, taskId }, 
         result);
   }

   public void deleteTask( String sessionId, String taskId )
      throws RemoteException
   {
      // Two-element array, sessionId then taskId, as in both prepareDeleteTask overloads.
      Object result = simulateCall("deleteTask", 
         new Object[]{ sessionId, taskId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("deleteTask");
      }
      
      
          // Any result other than the marker is reported as StubNotFoundException.
          if(!"void".equals(result))
          {
          	throw new StubNotFoundException("deleteTask");
          }
   }

   /**
    * Three-element array: sessionId, taskId and targetTaskGroupId; result may be a TaskSoapDO or
    * an Exception.
    */
   public void prepareMoveTask( String sessionId, String taskId, String targetTaskGroupId,
                                 Object result )
   {
      addSimulatedResult("moveTask", 
         new Object[]{ sessionId, taskId, targetTaskGroupId }, 
         result);
   }

   public TaskSoapDO moveTask( String sessionId, String taskId, String targetTaskGroupId )
      throws RemoteException
   {
      // Same three arguments in the same order as prepareMoveTask.
      Object result = simulateCall("moveTask", 
         new Object[]{ sessionId, taskId, targetTaskGroupId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("moveTask");
      }
      
      
          // A prepared TaskGroupSoapDO would fail this cast, since a moved task is returned as a
          // TaskSoapDO.
          return (TaskSoapDO)result;
      }
   /**
    * Registers success for creating a dependency; originTaskId and targetTaskId keep their order
    * in the array, so preparing them swapped describes a different call.
    */
   public void prepareCreateTaskDependency( String sessionId,
                                             String originTaskId, String targetTaskId )
   {
   	String result = "void";

      addSimulatedResult("createTaskDependency", 
         new Object[]{ sessionId, originTaskId, targetTaskId }, 
         result);
   }

   /**
    * Exception variant over the same three-element array.
    */
   public void prepareCreateTaskDependency( String sessionId, String originTaskId,
                                             String targetTaskId, Exception result )
   {
      addSimulatedResult("createTaskDependency", 
         new Object[]{ sessionId, originTaskId, targetTaskId }, 
         result);
   }

   public void createTaskDependency( String sessionId, String originTaskId, String targetTaskId )
      throws RemoteException
   {
      // Built in the order prepareCreateTaskDependency used: sessionId, originTaskId,
      // targetTaskId.
      Object result = simulateCall("createTaskDependency", 
         new Object[]{ sessionId, originTaskId, targetTaskId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("createTaskDependency");
      }
      
      
          // Only the "void" marker counts as success.
          if(!"void".equals(result))
          {
          	throw new StubNotFoundException("createTaskDependency");
          }
   }

   /**
    * Registers success for removing a dependency; the array order is sessionId, originTaskId,
    * targetTaskId.
    */
   public void prepareDeleteTaskDependency( String sessionId, String originTaskId, String targetTaskId )
   {
   	String result = "void";

      addSimulatedResult("deleteTaskDependency", 
         new Object[]{ sessionId, originTaskId, targetTaskId }, 
         result);
   }

   /**
    * Exception variant over the same three-element array.
    */
   public void prepareDeleteTaskDependency( String sessionId, String originTaskId,
                                             String targetTaskId, Exception result )
   {
      addSimulatedResult("deleteTaskDependency", 
         new Object[]{ sessionId, originTaskId, targetTaskId }, 
         result);
   }

   public void deleteTaskDependency( String sessionId, String originTaskId, String targetTaskId )
      throws RemoteException
   {
      // Same three arguments in the same order as both prepareDeleteTaskDependency overloads.
      Object result = simulateCall("deleteTaskDependency", 
         new Object[]{ sessionId, originTaskId, targetTaskId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("deleteTaskDependency");
      }
      
      
          // A result other than "void" ends in StubNotFoundException.
          if(!"void".equals(result))
          {
          	throw new StubNotFoundException("deleteTaskDependency");
          }
   }

   /**
    * Two-element array, sessionId then taskId; result may be a TaskSoapList or an Exception.
    */
   public void prepareGetPredecessorTaskList( String sessionId, String taskId, Object result )
   {
      addSimulatedResult("getPredecessorTaskList", 
         new Object[]{ sessionId, taskId }, 
         result);
   }

   public TaskSoapList getPredecessorTaskList( String sessionId, String taskId )
      throws RemoteException
   {
      // Same name and arguments as prepareGetPredecessorTaskList.
      Object result = simulateCall("getPredecessorTaskList", 
         new Object[]{ sessionId, taskId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("getPredecessorTaskList");
      }
      
      
          // The result must be a TaskSoapList or an Exception.
          return (TaskSoapList)result;
      }
   /**
    * Result is typed Object: register a Boolean for a normal answer or an Exception to throw.
    */
   public void prepareHasTasksWithPendingChanges( String sessionId,
                                                   String taskGroupId, Object result )
   {
      addSimulatedResult("hasTasksWithPendingChanges", 
         new Object[]{ sessionId, taskGroupId }, 
         result);
   }

   public boolean hasTasksWithPendingChanges( String sessionId, String taskGroupId )
      throws RemoteException
   {
      // Two-element array, sessionId then taskGroupId, as in prepareHasTasksWithPendingChanges.
      Object result = simulateCall("hasTasksWithPendingChanges", 
         new Object[]{ sessionId, taskGroupId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("hasTasksWithPendingChanges");
      }
      
      
          // The result is cast to Boolean and unboxed; for example Boolean.TRUE gives true, while
          // a prepared String such as "void" throws ClassCastException.
          return ((Boolean)result).booleanValue();
      }
   /**
    * Two-element array, sessionId then taskId; result may be a TaskSoapList or an Exception.
    */
   public void prepareGetSuccessorTaskList( String sessionId, String taskId, Object result )
   {
      addSimulatedResult("getSuccessorTaskList", 
         new Object[]{ sessionId, taskId }, 
         result);
   }

   public TaskSoapList getSuccessorTaskList( String sessionId, String taskId )
      throws RemoteException
   {
      // Same name and argument order as prepareGetSuccessorTaskList.
      Object result = simulateCall("getSuccessorTaskList", 
         new Object[]{ sessionId, taskId });
      
      if(result instanceof Exception)
      {
      	if(result instanceof RemoteException)
      	{
      		throw (RemoteException)result;
      	}
      
      	if(result instanceof RuntimeException)
      	{
      		throw (RuntimeException)result;
      	}
      
      	throw new RuntimeException("Invalid exception", (Exception)result);
      }
      
      if(result == null)
      {
      	throw new StubNotFoundException("getSuccessorTaskList");
      }
      
      
          // A prepared result that is neither a TaskSoapList nor an Exception fails this cast.
          return (TaskSoapList)result;
      }
   }
