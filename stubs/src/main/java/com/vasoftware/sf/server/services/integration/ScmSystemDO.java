/*
 * Stand-in for the core server (not part of this project): the data of an SCM server, an
 * external system that repositories live on. The server itself is not here; what it is
 * known by is its title, the name of its adapter and its checkout command.
 */
package com.vasoftware.sf.server.services.integration;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ExternalSystemType;

import java.text.MessageFormat;

public class ScmSystemDO extends ObjectDO {
    private String mTitle;

    private String mAdapterName;

    private String mCheckoutCommand;

    public ScmSystemDO() {
        super(ExternalSystemType.getType());
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getAdapterName() {
        return mAdapterName;
    }

    public void setAdapterName(String adapterName) {
        mAdapterName = adapterName;
    }

    /**
     * Sets the checkout command of the server, a MessageFormat pattern in which {0} stands
     * for the user name and {1} for the repository path.
     */
    public void setCheckoutCommand(String checkoutCommand) {
        mCheckoutCommand = checkoutCommand;
    }

    /**
     * Returns the command that checks the repository of the path out as the user.
     */
    public String getCheckoutString(String username, String repositoryPath) {
        return MessageFormat.format(mCheckoutCommand, new Object[] {username, repositoryPath});
    }
}
