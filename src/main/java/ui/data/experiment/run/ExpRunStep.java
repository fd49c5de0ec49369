package ui.data.experiment.run;

import ui.data.common.TaskStatus;
import ui.data.common.ThinWrapper;
import ui.data.experiment.ExpFlowStep;
import ui.data.experiment.report.ExpReport;
import ui.data.experiment.report.ExpReportConfigIter;
import ui.data.experiment.report.ExpReportIter;
import ui.data.experiment.xperimenti;

/**
 * 
 *      A step of a run that provides its associated reports
 */
public class ExpRunStep extends ThinWrapper
{
	/**
	 * Kept so reports and configs from this step's iterators carry the owning run.
	 */
	private ExpRun m_run;	
	/**
	 * 
	 * @param cPtr
	 * @param run
	 */
	public ExpRunStep(long cPtr, ExpRun run)
	{
		super(cPtr);
		m_run = run;
	}
	
	/**
	 * 
	 * @return			the ExpRun this step belongs to
	 */
	public ExpRun getAssociatedRun()
	{
		return m_run;
	}
	
	/**
	 * 
	 * @return      the flow step of this run step, or null
	 */
	public ExpFlowStep getFlowStep()
	{
		long cPtr = xperimenti.ExpRunStep_getFlowStep(m_cPtr);		
		if(cPtr == 0) return null;
		return new ExpFlowStep(cPtr);
	}

	/**
	 * 
	 * @return		the task status of this step, or null
	 */
	public TaskStatus getTaskStatus()
	{
		// Zero maps to null.
		long cPtr = xperimenti.ExpRunStep_getStatus(m_cPtr);
		if (cPtr == 0) return null;
		return new TaskStatus(cPtr,false);
	}

	/**
	 * 
	 * @return		the number of reports of this step
	 */	
	public int getReportCount()
	{
		return xperimenti.ExpRunStep_reportCount(m_cPtr);
	}
	
	
	/**
	 * 
	 * @return		a newly allocated iterator, or null
	 */
	public ExpReportIter createReportIter()
	{
		long cPtr = xperimenti.ExpRunStep_createReportIter(m_cPtr);
		// Each call creates a new native iterator; the run is handed to it.
		return (cPtr == 0) ? null : new ExpReportIter(cPtr,m_run);
	}
	
	/**
	 * 
	 * @return		a newly allocated iterator, or null
	 */
	public ExpReportConfigIter createReportConfigIter()
	{
		long cPtr = xperimenti.ExpRunStep_createReportConfigIter(m_cPtr);
		return (cPtr == 0) ? null : new ExpReportConfigIter(cPtr,m_run);
	}
	
	/**
	 * 
	 * @return 		true if failed, otherwise false
	 */
	public boolean isFailed()
	{
		// isFailed, isDone and isInit each fetch a fresh TaskStatus, so successive calls may see
		// different states.
		TaskStatus  status = getTaskStatus();
		return (status != null && status.getState() == TaskStatus.FAILED);		
	}
	
	/**
	 * 
	 * @return 		true if done, otherwise false
	 */
	public boolean isDone()
	{
		TaskStatus status = getTaskStatus();
		return (status != null && status.getState() == TaskStatus.DONE);
	}	
	
	/**
	 * See documentation for ExpRunStep::isStale()
	 * 
	 * @return		true if stale, otherwise false
	 */
	public boolean isStale()
	{
        return xperimenti.ExpRunStep_isStale(m_cPtr);
	}

	
	/**
	 * 
	 * @return 		true if in init state, otherwise false
	 */
	public boolean isInit()
	{
		TaskStatus status = getTaskStatus();
		return (status != null && status.getState() == TaskStatus.INIT);		
	}	
	
	/**
	 * 
	 * @return		true if enabled, false if step is disabled
	 */
	public boolean isEnabled()
	{
		return xperimenti.ExpRunStep_isEnabled(m_cPtr);
	}
	
	/**
	 * @param reportName    to find a report/report puller by name
	 * @return              the report if found, otherwise null
	 */
	public ExpReport findReportByName(String reportName)
	{
	    // Linear scan with case-sensitive equals; the first match wins.
	    ExpReportIter reportIter = createReportIter();
	    
	    if(reportIter == null) return null;
	    
	    while(reportIter.hasNext())
	    {
	        ExpReport report = reportIter.next();
	        if(report.getName().equals(reportName))
	        {
	            return report;
	        }
	    }
	    
	    return null;
	}
}
