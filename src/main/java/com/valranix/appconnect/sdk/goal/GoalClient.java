package com.valranix.appconnect.sdk.goal;

/**
 * Goals: conversion events that follow a message.
 */
public interface GoalClient {
}
