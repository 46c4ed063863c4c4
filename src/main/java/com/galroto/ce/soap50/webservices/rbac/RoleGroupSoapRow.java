package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One row of a RoleGroupSoapList: a group and a role granted to it, named by the same ids that
 * addGroup and removeGroup take.
 */
public class RoleGroupSoapRow {

    /**
     * Both ids hold guid strings as RoleGroupSoapListMarshaler fills them. They are stored as
     * given, without makeSafe.
     */
    private String mGroupId;

    private String mRoleId;

    /**
     * @return the id of the group
     */
    public String getGroupId() {
        return mGroupId;
    }

    /**
     * @param groupId
     *            the id of the group
     */
    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    /**
     * @return the id of the role granted to the group
     */
    public String getRoleId() {
        return mRoleId;
    }

    /**
     * @param roleId
     *            the id of the role granted to the group
     */
    public void setRoleId(String roleId) {
        mRoleId = roleId;
    }

    /**
     * Registers this type.
     *
     * @param call
     *            the service call
     */
    public static void registerTypeMappings(Call call) {
        // Registers only this type, since it has only string fields.
        Class myClass = RoleGroupSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
