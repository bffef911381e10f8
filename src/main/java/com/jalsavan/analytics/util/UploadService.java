package com.jalsavan.analytics.util;

import android.content.Context;

import com.jalsavan.analytics.common.CommonUtil;
import com.jalsavan.analytics.common.HMTConstants;
import com.jalsavan.analytics.common.NetworkUitlity;
import com.jalsavan.analytics.dao.SaveInfoExec;
import com.jalsavan.analytics.objects.ActList;
import com.jalsavan.analytics.objects.ActivityList;
import com.jalsavan.analytics.objects.ClientDataList;
import com.jalsavan.analytics.objects.ErrorList;
import com.jalsavan.analytics.objects.PostObjTag;
import com.jalsavan.analytics.objects.ReqList;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * UploadService Class, used for upload caching data to HMT server.
 *
 */
public class UploadService
{
	/**
	 * Compared against the running sum of getSize values, which are in KB.
	 */
	final double MAXSIZE=32; //The max size (KB) of data sent in one request.
	Context context;
	ArrayList<ActList> acts;
	ArrayList<ErrorList> errors;
	ArrayList<ActivityList> activities;
	ArrayList<ClientDataList> clients;
	ArrayList<PostObjTag> tag;
	ArrayList<ReqList> req;
	ArrayList<Boolean> result = new ArrayList<Boolean>();
	/**
	 * Collects every batch whose POST failed. It is written out once, after all uploads have been
	 * attempted.
	 */
	JSONObject existJSON= null;

	/**
	 * UploadService Class constructor
	 * @param context 
	 * @param json the cached json string
	 */
	public UploadService(Context context, String json)
	{
		// The context is assigned only after all six decoders succeed.
		try
		{
			acts = JSON2Bean.decodeActList(json);
			errors = JSON2Bean.decodeErrorList(json);
			activities = JSON2Bean.decodeActivityList(json);
			clients = JSON2Bean.decodeClientData(json);
			tag = JSON2Bean.decodeTagData(json);
			req = JSON2Bean.decodeReqData(json);
			this.context = context;
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * start the upload service
	 */
	public void start()
	{
		// A cache that could not be decoded leaves context null; it is then left as it is.
		if (context == null)
		{
			return;
		}
		try
		{
			dispach();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Dispatch data.
	 * Data has been divide into {@link ActList}, {@link ErrorList}, {@link ActivityList}, {@link ClientDataList}, {@link PostObjTag}, {@link ReqList}.
	 * @throws JSONException
	 */
	public void dispach() throws JSONException
	{
		// One running total spans all five loops, so a single request stays under MAXSIZE across
		// every type. For example, acts summing 20 KB leave 12 KB for errors, activities, clients
		// and tags.
		double size = 0;
		ArrayList<ActList> actBuffer = new ArrayList<ActList>();
		ArrayList<ErrorList> errorBuffer = new ArrayList<ErrorList>();
		ArrayList<ActivityList> activityBuffer = new ArrayList<ActivityList>();
		ArrayList<ClientDataList> clientBuffer = new ArrayList<ClientDataList>();
		ArrayList<PostObjTag> tagBuffer = new ArrayList<PostObjTag>();
		for (Iterator<ActList> actsIt = acts.iterator(); actsIt.hasNext();)
		{
			ActList action = actsIt.next();
			size += action.getSize();
			// An item that would bring the total to MAXSIZE or above stays in its list for the
			// next round, unless it is the first of the batch: it then goes alone, so that the
			// lists drain. Removing through the iterator leaves only unsent items in the source
			// list.
			if (size < MAXSIZE || size == action.getSize())
			{
				actBuffer.add(action);
				actsIt.remove();
			} else
			{
				// Stopping at the first item that does not fit keeps send order, so later items
				// never skip ahead of it.
				break;
			}
		}

		for (Iterator<ErrorList> errorsIt = errors.iterator(); errorsIt
				.hasNext();)
		{
			ErrorList error = errorsIt.next();
			size += error.getSize();
			if (size < MAXSIZE || size == error.getSize())
			{
				errorBuffer.add(error);
				errorsIt.remove();
			} else
			{
				break;
			}
		}
		
		for (Iterator<ActivityList> activitiesIt = activities.iterator(); activitiesIt
				.hasNext();)
		{
			ActivityList activity = activitiesIt.next();
			size += activity.getSize();
			if (size < MAXSIZE || size == activity.getSize())
			{
				activityBuffer.add(activity);
				activitiesIt.remove();
			} else
			{
				break;
			}
		}

		for (Iterator<ClientDataList> clientsIt = clients.iterator(); clientsIt
				.hasNext();)
		{
			ClientDataList client = clientsIt.next();
			size += client.getSize();
			if (size < MAXSIZE || size == client.getSize())
			{
				clientBuffer.add(client);
				clientsIt.remove();
			} else
			{
				break;
			}
		}
		

		for (Iterator<PostObjTag> tagIt = tag.iterator(); tagIt
				.hasNext();)
		{
			PostObjTag postTag = tagIt.next();
			size += postTag.getSize();
			if (size < MAXSIZE || size == postTag.getSize())
			{
				tagBuffer.add(postTag);
				tagIt.remove();
			} else
			{
				break;
			}
		}

		JSONObject requestJSON = new JSONObject();
		Bean2JSON.putEventArray(requestJSON, actBuffer);
		Bean2JSON.putErrorArray(requestJSON, errorBuffer);
		Bean2JSON.putActivityArray(requestJSON, activityBuffer);
		Bean2JSON.putClientDataArray(requestJSON, clientBuffer);
		Bean2JSON.putTagDataArray(requestJSON, tagBuffer);
		// A failed POST does not stop the upload. The batch is kept in existJSON and the loop
		// moves on.
		boolean isPosted = NetworkUitlity.Post(HMTConstants.preUrl, requestJSON.toString());
		if(!isPosted){
			saveFailureData(requestJSON);
		}
		
		int sum = acts.size() + errors.size() + activities.size() + clients.size() + tag.size();
		// Recurses until all five lists are drained. Requests are sent only after that.
		if(sum > 0){
			dispach();
		}else{
			// dispachReq returns the count still queued, so this loops until req is empty.
			do{
				sum = dispachReq();
			}while (sum >0);
				
			// The cache file is deleted whether or not the posts succeeded. Failed batches are
			// saved separately just after.
			File file = new File(context.getFilesDir()+ "/hmt_agent_cached_" + context.getPackageName());
			file.delete();
			CommonUtil.printLog("UploadService","hmt_agent_cached_ is deleted");
			
			if(existJSON!=null){
				SaveInfoExec.saveFailureData(context, existJSON);
				CommonUtil.printLog("uploadError","uploadLog Error");
			}
		
		}
		
	}

	/**
	 * Upload data from {@link ReqList} to {@link HMTConstants#preReqUrl}.
	 * @return the number of requests still waiting to be uploaded
	 * @throws JSONException
	 */
	public int dispachReq() throws JSONException
	{
		double size = 0;
		ArrayList<ReqList> reqBuffer = new ArrayList<ReqList>();
		// Uses the same size packing as dispach, applied to requests alone.
		for (Iterator<ReqList> reqIt = req.iterator(); reqIt.hasNext();)
		{
			ReqList request = reqIt.next();
			size += request.getSize();
			if (size < MAXSIZE || size == request.getSize())
			{
				reqBuffer.add(request);
				reqIt.remove();
			} else
			{
				break;
			}
		}

		if (!reqBuffer.isEmpty())
		{
			JSONObject requestJSON = new JSONObject();
			Bean2JSON.putReqDataArray(requestJSON, reqBuffer);
			boolean isPosted = NetworkUitlity.Post(HMTConstants.preReqUrl, requestJSON.toString());
			if(!isPosted){
				saveFailureData(requestJSON);
			}
		}
		return req.size();
	}
	
	/**
	 * 
	 * Save data which upload failure. 
	 * @param requestJSON
	 */
	public void saveFailureData(JSONObject requestJSON){
		// The first failure is kept as the same object. Later failures are merged into it key by
		// key.
		if(existJSON == null){
			existJSON = requestJSON;
		}else{
			try{
				JSONArray existDataArray ;
				JSONArray newData;
				Iterator<String> iterator = requestJSON.keys();
				while(iterator.hasNext()){
					String key = iterator.next();
					// Every value in requestJSON must be an array. Otherwise getJSONArray throws,
					// and keys already merged stay merged.
					newData = requestJSON.getJSONArray(key);
					if(existJSON.has(key)){
						existDataArray = existJSON.getJSONArray(key);
						int length = newData.length();
						for(int i=0 ; i<length ; i++){
							// Appends to the existing array in place, so the order of failed items
							// is preserved.
							existDataArray.put(newData.get(i));
						}
					}else{
						existJSON.put(key, requestJSON.getJSONArray(key));
					}
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
	}
}
