/*
 * Carries a Cognito sign-in answer: the customer and a nested Tokens pair of access and refresh
 * strings. No setters exist, so the values can only arrive through reflection-based parsing such
 * as Gson's.
 */
package com.pritalia.datas.bean;

/**
 * A Cognito sign-in answer: the customer and their tokens.
 */
public class CognitoAuthentication {

    private User customer;
    private Tokens tokens;

    public User getCustomer() {
        return customer;
    }

    public Tokens getTokens() {
        return tokens;
    }

    public static class Tokens {

        private String accessToken;
        private String refreshToken;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
