package com.galroto.ce.soap50.webservices.cemain;

import com.vasoftware.sf.common.util.TokenGenerator;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores SOAP session information.
 *
 */
public class WebServiceSession {

    private String mSoapSessionId;

    private UserSessionKey mSessionKey;

    private UserDO mUserData;

    private Map mAttributes;

    private Date mDateCreated;

    private Date mDateLastAccessed;

    private boolean mActive;

    /**
     * Each session gets a new token id, starts active, and counts as just accessed.
     */
    public WebServiceSession() {
        mSoapSessionId = TokenGenerator.generateTokenString("soap");
        mDateCreated = new Date();
        mDateLastAccessed = mDateCreated;
        mAttributes = new HashMap();
        mActive = true;
    }

    /**
     * The session key associated with this session
     */
    public UserSessionKey getSessionKey() {
        return mSessionKey;
    }

    /**
     * The id of this session used by SOAP clients
     */
    public String getSessionId() {
        return mSoapSessionId;
    }

    /**
     * @param key The session key associate with this session
     */
    public void setSessionKey(UserSessionKey key) {
        mSessionKey = key;
    }

    /**
     * The user data associated with this session
     */
    public UserDO getUserData() {
        return mUserData;
    }

    /**
     * @param userData The user data to set on this object
     */
    public void setUserData(UserDO userData) {
        mUserData = userData;
    }

    /**
     * The creation date of this session object
     */
    public Date getDateCreated() {
        return mDateCreated;
    }

    /**
     * When the session was last accessed
     */
    public Date getDateLastAccessed() {
        return mDateLastAccessed;
    }

    /**
     * Call on every access of this object to keep the timeout fresh
     */
    public void notifyActivity() {
        // Only this call moves the timeout window; reading the session does not refresh it.
        mDateLastAccessed = new Date();
    }

    /**
     * @return The attribute / attributes associated with this object
     */
    public Object getAttribute(String attrName) {
        return mAttributes.get(attrName);
    }

    /**
     * @param attr The value to store in this object
     */
    public void setAttribute(String attrName, Object attr) {
        mAttributes.put(attrName, attr);
    }

    public void removeAttribute(String attrName) {
        mAttributes.remove(attrName);
    }

    /**
     * Whether this session has been actively ended by the client
     */
    public boolean isActive() {
        return mActive;
    }

    /**
     * Whether this session object is currently valid. Criteria include whether
     * session key is set and whether this session has timed out
     */
    public boolean isSessionValid() {
        // Valid only if all three hold: a session key has been set, the session has not timed out,
        // and it has not been ended.
        if (mSessionKey != null && (!isTimedOut()) && (isActive())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whether this session has timed out (defined to be 4 hours of inactivity)
     */
    public boolean isTimedOut() {
        // The limit is 4 hours, 4*60*60*1000 = 14,400,000 ms, counted from the last access. It
        // fits in an int, and adding it to a long time stamp cannot overflow.
        Date timeOut = new Date(mDateLastAccessed.getTime() + (4 * 60 * 60 * 1000));
        Date now = new Date();
        // Strictly greater, so at exactly 4 hours the session still counts as live.
        if (now.getTime() > timeOut.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mark this session as ended
     */
    public void endSession() {
        // Ending cannot be undone; nothing sets mActive back to true.
        mActive = false;
    }
}
