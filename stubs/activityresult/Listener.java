// Stand-in for the activity-result API's callback: receives the result of a launched activity.
package activityresult;

public interface Listener { void onActivityResult(Object result); }
