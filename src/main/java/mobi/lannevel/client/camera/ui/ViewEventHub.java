/*
 * Keeps one listener list per Context in a static map and lets a view notify every other
 * registered listener. getInstance creates a hub for a context on its first request and returns
 * that same hub afterwards, until release removes it. Listeners are called in the order they were
 * added, and a listener added twice is called twice.
 */
package mobi.lannevel.client.camera.ui;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 按 Context 管理的 view 事件分发器，见 {@link ViewEventListener}
 */
public class ViewEventHub
{
    /**
     * view 事件监听接口
     */
    public static abstract interface ViewEventListener
    {
        public abstract void onViewEvent();
    }
    
    /**
     * Holds each hub, and with it its context key, until release(context) is called.
     */
    private static HashMap instancesByContext = new HashMap();
    private ArrayList listeners = new ArrayList();
    
    private ViewEventHub() {}
    
    /**
     * 根据context返回响应的dispatcher, 如果之前不存在则新创建
     */
    public static ViewEventHub getInstance(Context context)
    {
        ViewEventHub ret = (ViewEventHub)instancesByContext.get(context);
        if(ret == null)
        {
            ret = new ViewEventHub();
            instancesByContext.put(context, ret);
        }
        return ret;
    }

    /**
     * 移除指定context对应的dispatcher实例
     */
    public static void release(Context context)
    {
        ViewEventHub instance = (ViewEventHub)instancesByContext.get(context);
        instancesByContext.remove(context);
    }

    /**
     * 除exclude之外的该ViewEventHub中的所有监听者都会收到onViewEvent() 
     */
    public void dispatchToOthers(View exclude)
    {
        // Each listener is cast to View for the identity check, so every listener must be a View.
        // Adding a listener from inside onViewEvent during a dispatch makes the ArrayList iterator
        // throw ConcurrentModificationException.
        Iterator iterator = listeners.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            ViewEventListener viewEventListener = (ViewEventListener)iterator.next();
            if((View)viewEventListener != exclude)
                viewEventListener.onViewEvent();
        } while(true);
    }

    public void addListener(ViewEventListener viewEventListener)
    {
        listeners.add(viewEventListener);
    }
}
