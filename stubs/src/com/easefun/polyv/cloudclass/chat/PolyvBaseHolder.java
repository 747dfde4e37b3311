/*
 * Stand-in for the Polyv live SDK (chat message base), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat;

/**
 * What every chat message carries: its id, its sender and its objects (the text first). The sender's
 * classes are shared by all message types of this stand-in.
 */
public class PolyvBaseHolder {
    private String id;
    private UserBean user;
    private Object[] objects;

    public String getId() {
        return id;
    }

    public UserBean getUser() {
        return user;
    }

    public Object[] getObjects() {
        return objects;
    }

    public void setObjects(Object... objects) {
        this.objects = objects;
    }

    public static class UserBean {
        private String userId;
        private String nick;
        private String pic;
        private String userType;
        private String actor;
        private AuthorizationBean authorization;

        public String getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getUserType() {
            return userType;
        }

        public String getActor() {
            return actor;
        }

        public AuthorizationBean getAuthorization() {
            return authorization;
        }

        public static class AuthorizationBean {
            private String actor;
            private String fColor;
            private String bgColor;

            public String getActor() {
                return actor;
            }

            public String getFColor() {
                return fColor;
            }

            public String getBgColor() {
                return bgColor;
            }
        }
    }
}
