/*
 * Lists the user's addresses under list.address_list, beside the reply's code and hint. Only
 * AddressListBean.type has a setter, so it is the one value a caller can change after parsing.
 * getAddress_list returns the list held here, so changes made through it show in this entity.
 */
package module.store.java.entity;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class AddressEntity {
    private String code;
    private String hint;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public String getHint() {
        return hint;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<AddressListBean> address_list;

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        public static class AddressListBean {
            private String name;
            private String phone;
            private String address;
            private String address_id;
            /**
             * Null until set, when the reply lacks it.
             */
            private String type;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getAddress_id() {
                return address_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
